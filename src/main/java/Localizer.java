import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Hashtable;

/**
 * Looks texts up in the app's text table, the key=value lines of /texts.properties, read once.
 */
public final class Localizer {

	private static Hashtable table;

	/** Returns the value for key, or key itself where the table has none. */
	public static String localize(String key) {
		// The table is read on the first lookup and then kept, even when it came back empty, so
		// reading is never retried.
		if (table == null) {
			table = read("/texts.properties");
		}
		String value = (String) table.get(key);
		return value != null ? value : key;
	}

	private static Hashtable read(String name) {
		Hashtable read = new Hashtable();
		StringBuffer line = new StringBuffer();
		try {
			Reader reader = new InputStreamReader(
					Localizer.class.getResourceAsStream(name), "UTF-8");
			int c;
			do {
				c = reader.read();
				// End of input also closes the last line, so a file without a final newline keeps
				// its last entry.
				if (c == '\n' || c == -1) {
					String text = line.toString();
					int equals = text.indexOf('=');
					// Lines without '=', or starting with it, are skipped. The value may hold
					// further '=', and neither side is trimmed.
					if (equals > 0) {
						read.put(text.substring(0, equals), text.substring(equals + 1));
					}
					line.setLength(0);
				} else if (c != '\r') {
					line.append((char) c);
				}
			} while (c != -1);
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return read;
	}
}
