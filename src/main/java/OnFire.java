import javax.microedition.lcdui.Command;

/**
 * Gets the commands chosen on a form's items.
 */
public interface OnFire {

	// The footer every form shows.
	String titleText = AquariusHoroscope.appTitle;

	/**
	 * Called for each item that holds the chosen command, from Form.commandAction.
	 */
	void onFire(Command command);
}
