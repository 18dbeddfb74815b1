import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

/**
 * Starts the app: a menu with one entry for each section that AquariusHoroscope.buildForm
 * maps, each opening its form, and Exit. The back command of a form brings the menu back.
 */
public class AquariusMIDlet extends MIDlet implements CommandListener, OnFire {

	public static String[] sectionTitles = new String[] { "Horoscope 2009", "Keywords",
			"Aquarius Man" };

	/**
	 * Parallel to sectionTitles and offsets: menu entry i uses element i of each, so all three
	 * need the same length and order.
	 */
	public static int[] selectors = new int[] { Config.horoscopeIndex, Config.keywordsIndex,
			Config.manIndex };

	// Each section's index goes after the last entry of its array.
	public static int[] offsets = new int[] { AquariusHoroscope.horoscopeTexts.length - 1,
			AquariusHoroscope.keywords.length - 1, AquariusHoroscope.manTexts.length - 1 };

	public static Command exitCommand = new Command("Exit", Command.EXIT, 1);

	private List menu = new List(AquariusHoroscope.appTitle, List.IMPLICIT, sectionTitles, null);

	public AquariusMIDlet() {
		menu.addCommand(exitCommand);
		menu.setCommandListener(this);
	}

	protected void startApp() {
		Display.getDisplay(this).setCurrent(menu);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}

	public void commandAction(Command command, Displayable displayable) {
		if (command == exitCommand) {
			// MIDP's notifyDestroyed does not call destroyApp, so it is called here first.
			destroyApp(true);
			notifyDestroyed();
		} else {
			// Only the menu reports to this listener, so any command but Exit is the implicit
			// select of an entry.
			int index = menu.getSelectedIndex();
			Display.getDisplay(this).setCurrent(AquariusHoroscope.buildForm(this,
					selectors[index], offsets[index], menu.getString(index)));
		}
	}

	public void onFire(Command command) {
		if (command == Commands.backCommand) {
			Display.getDisplay(this).setCurrent(menu);
		}
	}
}
