/**
 * The numbers the app is set up with: the selectors that buildForm maps, and the codes of the
 * back item.
 */
public final class Config {

	/**
	 * Each selector is also the text of its section's index item.
	 */
	public static int horoscopeIndex = 1;

	public static int keywordsIndex = 4;

	public static int manIndex = 7;

	public static int versionCode = 1;

	public static int captionCode = 0;
}
