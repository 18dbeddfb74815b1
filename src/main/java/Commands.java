import javax.microedition.lcdui.Command;

/**
 * The commands that the forms and the MIDlet share.
 */
public final class Commands {

	/**
	 * Assigned nowhere here. onFire matches it by identity, so the back item must hold this very
	 * instance.
	 */
	public static Command backCommand;
}
