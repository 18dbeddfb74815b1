import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;

/**
 * One item of a Form: a text entry, the index text or the back item. Form draws it from these
 * fields.
 */
public class Item {

	public boolean interactive;

	public String text;

	public int layout;

	public int mode;

	public Integer color;

	public int spacing;

	/**
	 * Form leaves an invisible item out of the layout and draws its label at the bottom left.
	 */
	public boolean visible = true;

	public String caption;

	public int width;

	public int indent;

	public int align;

	public String label;

	// The label wrapped by setLabelWithWidth, one line an entry.
	public String[] lines;

	public Font font;

	public Vector commands = new Vector();

	public OnFire listener;

	public void setLabel(String label) {
		this.label = label;
	}

	public void addCommand(Command command) {
		commands.addElement(command);
	}

	public void setListener(OnFire listener) {
		this.listener = listener;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public Font getFont() {
		// An item with no font set uses the default font.
		return font != null ? font : Font.getDefaultFont();
	}

	/**
	 * Sets the label and wraps it at spaces into lines that, set in at indent pixels, are no
	 * wider than maxWidth pixels in font (null: the item's font). An empty text is one empty line.
	 */
	public void setLabelWithWidth(String text, int maxWidth, Font font, int indent) {
		if (font == null) {
			font = getFont();
		}
		setLabel(text);
		this.indent = indent;
		Vector wrapped = new Vector();
		String line = "";
		int start = 0;
		// The <= lets an empty text, or one ending in a space, give one last empty word.
		while (start <= text.length()) {
			int end = text.indexOf(' ', start);
			if (end < 0) {
				end = text.length();
			}
			String word = text.substring(start, end);
			String joined = line.length() == 0 ? word : line + " " + word;
			// The first word of a line is always taken, so a word wider than maxWidth - indent
			// gets a line of its own and is never split. For maxWidth 232 and indent 10, lines may
			// be up to 222 px.
			if (line.length() > 0 && font.stringWidth(joined) > maxWidth - indent) {
				wrapped.addElement(line);
				line = word;
			} else {
				line = joined;
			}
			// This steps past the space. Two spaces in a row give an empty word, so the double
			// space is kept.
			start = end + 1;
		}
		wrapped.addElement(line);
		lines = new String[wrapped.size()];
		wrapped.copyInto(lines);
	}
}
