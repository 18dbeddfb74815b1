/**
 * Turns the texts of numbers into the texts shown on screen.
 */
public final class Format {

	/**
	 * Returns the number that text holds, in decimal. Text that is not a number throws a
	 * NumberFormatException.
	 */
	public static String format(String text) {
		// Parsing and then printing drops leading zeros, so "007" becomes "7".
		return String.valueOf(Integer.parseInt(text));
	}
}
