import javax.microedition.lcdui.Displayable;

/**
 * The phone's screen as the forms see it.
 */
public final class ScreenInfo {

	// The color of the index item.
	public static int textColor = 0x000000;

	// A form that no one shows, kept for its size, which is the screen's.
	private static Displayable screen = new Form();

	// The width that texts wrap to: the screen width less a margin of 4 pixels on each side.
	public static int maxWidth = screenFor(null).getWidth() - 8;

	/** Returns the given displayable, or where there is none a form sized as the screen. */
	public static Displayable screenFor(Displayable displayable) {
		// maxWidth calls this while the class is being set up, so screen must stay declared above
		// maxWidth or this returns null.
		return displayable != null ? displayable : screen;
	}
}
