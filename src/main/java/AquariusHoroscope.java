/*
 * Builds a display form from one of several fixed static string arrays. buildForm picks an array
 * and a Config counter by a numeric selector. It turns each non-null string into a localized,
 * coloured text item, and inserts one extra formatted item right after the entry at the given
 * offset. It then ends the form with a back item wired to the caller's listener. Building a form
 * also writes a new Command into the shared Commands.backCommand field, so that field always holds
 * the command of the most recently built form.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;

public final class AquariusHoroscope {

	public static int backColor = 0xffffff;

	public static int highlightColor = 0xffffff;

	public static int selectedIndex = 0;

	// Strings constants
	public static String appTitle = "Aquarius 2009";
	public static String homeUrl = "http://www.app-vendor.example/m/index.php?hl=en";
	/**
	 * Used as a lookup key for Localizer.localize when labelling the back item, not shown as is.
	 */
	private static String menuKey = "Menu";

	// Text contants
	public static String[] horoscopeTexts = new String[] {
			"Aquarius is all about a new vision in 2009, and working to move our planet toward the highest and healthiest quality of life. You are highly energized with this wonderful alignment, and your inspiration is rekindled to move energy in grandiose ways. You are able to utilize these high frequencies in order to create new structure and value in people's lives.",
			"",
			"This is no time to sit back and let anything slip through your fingers. Express yourself and move forward with your visionary ideas. As you forge ahead, you find a reworking of meaning on a deep level, and discover possibilities as you connect with your highest star.",
			"Your ideas have always been ahead of the times, and now you are a shining example of what the Earth force can assimilate into everyday living. You realize that the world was created with structure, and outdated modes of living that no longer serve mankind are being recognized around the world. It's time to let go of anything that holds you back. New thinking is on the horizon, and people are ready to align with the quickly changing energies of the planets. Your leadership skills will help humanity make these shifts, and you will feel supported by those who understand the need to create peace and harmony.",
			"",
			"Be inventive in channeling your dreams into reality. As you find a place to manifest this energy, it will become easy for you to usher in a better world. The time to realize your highest ideals is here!" };

	/**
	 * Header lines and dash-prefixed entries all go through the same createTextItem path, so array
	 * order alone fixes their order on screen; the array holds 12 entries, indices 0 to 11.
	 */
	public static String[] keywords = new String[] {
			"Aquarius Strength Keywords:", "- Witty", "- Clever",
			"- Humanitarian", "- Inventive", "- Original",
			"Aquarius Weakness Keywords:",

			"- Stubborn", "- Unemotional", "- Sarcastic", "- Rebellious",
			"- Aloof" };

	/**
	 * Two entries, so with selector 7 and offset 0 the index item sits between the two paragraphs.
	 */
	public static String[] manTexts = new String[] {
			"This man is all about intellectual stimulation. You can be the prettiest girl in the world but if you do not stir his mind, he won't bother. Communication is so important to this man.",
			"Deep inside he longs for love but this causes him inner trouble because of his inability to understand emotion so an Aquarius man in love often stumbles on his own words, be patient with him and don't hold it against him because deep inside, he is having fun. Beware that an Aquarius man can fall out of love as easily as falling in love. The woman has to be able to adapt to him, he will not change for anybody and demands respect and understanding for the way he is, no matter how eccentric his ideals are. He needs stimulation and a partner to share life's adventures with, not just someone to sit on the couch and watch a movie all the time. Do not press him emotionally or tie him down with demands and obligations because this will cause him to run. Never be jealous, this is a big red flag to him and he will leave right away, the Aquarius man can never be tied down. If you give him all he needs, he will be completely faithful so you should not worry when he is out on his own, give him space and respect his privacy and all will be well. Aquarius man is for the woman who loves a challenge and adventure. " };

	static {

		String[] careerTexts = new String[] {
				"Your imagination needs a creative outlet for you to do your best at work. Trust that you have a place in the world that welcomes your gifts of awareness and altruistic vision. Your career will bring about transformation, as you realize it's all about manifesting universal principles of truth.",
				"Your associates give you the space and support you need to do your work, and they're prepared to make the necessary shifts for change in their lives as well. You may need to push beyond your own boundaries, and identify with the universal source.",
				"",
				"Your personal confidence and brilliance shine. You are tremendously motivated as people applaud your inspirational ideas. You are ready to manifest the highest potential for your children and the future. The high energy you're working with will result in material prosperity, which helps you continue to make forward shifts in your own life, as well as bring hope to society. As you continue to be connected inwardly and outwardly, you truly make an impression on those around you." };

		String[] loveTexts = new String[] {
				"Your love takes on a new dimension this year. Your relationships will be about balance and an even flow of give-and-take. Your friends will be very influential in helping your idealistic dreams manifest. Your enthusiasm for a better future will attract socially motivated groups, and you will meet some beneficial associations who are striving for a better world.",
				"You have no problem starting new relationships, and are able to let go of connections that no longer serve you. You will move on with a pioneering spirit. Trusting your higher self provides the discernment you need to understand people's true motives and still maintain a healthy sense of self. Make conscious decisions regarding other people on a romantic level, and keep your hopes and dreams realistic.",
				"",
				"A wonderful circle of love and unity surrounds you. In the summertime, your passion will attract a partner who makes you feel safe, and you will be able to love more deeply than ever before. You're willing to take risks for someone who is emotionally strong.",
				"",
				"You feel so positive and uplifted that everything seems perfect, as if you are really tapping in to some great spiritual blessings. You will feel you need to establish some personal roots, and will find yourself thinking about home and family more than ever before. In October, you might find yourself desiring marriage, after a genuine deepening in your primary relationship." };

		String[] personalityTexts = new String[] {
				"Aquarius are in search of wisdom, they are very observant and they can gather their information objectively because emotions do not get in the way, they seem to be above emotions altogether and when they speak, they speak the truth.",
				"Sometimes it may be shocking or painful because of their disregard for the feelings of others, but they intend no harm, they call it like they see it and do not emotions cloud their judgment, they are very detached from emotion. It is not that Aquarius are unemotional, they just to not trust their emotions so they incorporate them into their ideas of who they are. As a result, if someone does not agree with their ideas, Aquarius sometimes takes it personally, not as much as other zodiac signs however as Aquarius is intellect driven and not emotionally driven. Sometimes they wonder if there is something in life that they are missing because they do not feel like other people feel. This does not necessarily prevent them from being involved in intimate relationships, they are capable of this but the person on the other end will always notice an air of detachment from Aquarius. Aquarius wonders 'why?' so much that they can question their existence. They wonder if what they are doing is useful, they want other people to notice them and appreciate them, this is caused by underlying insecurities that wonder if other people accept them for who they are but these are never brought to the surface because to an Aquarius, it does not matter that much because they know that they are special. " };

		String[] businessTexts = new String[] {
				"Aquarius likes to do something useful with their lives, mixing that with their amazing way with people, they make excellent politicians and social workers/psychologists.",
				"They are progressive thinkers and are great at forming new ideologies and theories, any type of research is very suited to Aquarius. Aquarius one downfall in the business world is the attention to detail, they like the grand ideas and massive plans and can make them happen, but the mundane day to day repetitive details causes them to procrastinate. Aquarius needs a secretary." };

		String[] womanTexts = new String[] {
				"The Aquarius woman is the ultimate independent woman. She is funny, smart, adventurous, never clingy or jealous, never demanding and not overly emotional. She is unpredictable and craves excitement.",
				"Anything goes with this woman and any man that she chooses will have an amazing relationship. Court her and woo her, she expects this ladylike treatment, she is old fashioned in that sense but be known that her mind is already made up and if she is not interested, she will never be interested. The relationship will progress slowly because she does not get emotionally involved very easily and she is not one for showy displays of romantic affection. The man who is trying to win her heart has to treat her with respect and treat her as an equal. Communication is key, this is how a relationship with an Aquarius woman evolves. Once she trusts you and you two grow closer, she is an amazing loyal and kindhearted person. She will always seem to be detached, she fears losing her identity in a relationship so do not be surprised if even in a long term relationship she seems more like a fiend then a romantic partner. Do not press her emotionally or tie her down with demands and obligations because this will cause her to run. Never be jealous, this is a big red flag to her and she will leave right away, the Aquarius woman can never be tied down, she is free as a bird. If you give her all she needs, she will be completely faithful so you should not worry when she is out on her own, give her space and respect her privacy and all will be well. Aquarius woman is for the man who loves a challenge and adventure. " };

		String[] datingTexts = new String[] {
				"Communication is key. You must be able to stimulate their minds, engage in a friendly, witty verbal battle but do not expect to come to any conclusions, this is not the point.",
				"They crave the brain exercise. If you unable to keep up with the intellect and the unconventional ways that Aquarius is known for, you might want to look elsewhere. Aquarius needs communication compatibility more then anything else. Have variety in your dates, think of interesting things to do like a trip to the zoo, but if you can't think of any crazy idea, leave it up to Aquarius to make plans but do not be surprised if they change the plan in the middle, be flexible like them. They do not like naggers or complainers so keep the talk positive and all should be well. " };

	}

	/**
	 * Items follow the chosen array's order, and offset is an index into that array, not a count
	 * of items. Example: selector 4 with offset 5 gives keywords 0 to 5 ("- Original" last), then
	 * the formatted Config.keywordsIndex, then the weakness header and entries 6 to 11, then the
	 * back item. An offset below 0 or at least the array length adds no index item.
	 */
	public static Form buildForm(OnFire listener, int selector,
			int offset, String title) {

		// Both stay null unless the switch matches; buildForm expects selector 1, 4 or 7, because
		// only those cases set the array the loop reads.
		String[] inputStrings = null;
		String indexText = null;

		switch (selector) {
		case 1:
			inputStrings = horoscopeTexts;
			// Stored as the decimal string of a Config counter; addTextItem passes it through
			// Format.format before display.
			indexText = String.valueOf(Config.horoscopeIndex);
			break;
		case 4:
			inputStrings = keywords;
			indexText = String.valueOf(Config.keywordsIndex);
			break;
		case 7:
			inputStrings = manTexts;
			indexText = String.valueOf(Config.manIndex);
			break;

		}
				// Create Form
				Form form = new Form();
				form.setTitle(title);
				// Read from the static OnFire.titleText at build time, so each form keeps whatever
				// value that field held when it was built.
				form.footer = OnFire.titleText;
				

				for (int index = 0; index < inputStrings.length; index++) {

					// Only null is skipped; the empty strings in horoscopeTexts pass this test and
					// still become items with empty labels.
					if (inputStrings[index] != null) {
						Item item = createTextItem(inputStrings[index]);
						item.interactive = true;
						form.append(item);
						// Requests a garbage collection after each appended item, so a form costs
						// one request per non-null entry.
						System.gc();
					}
					// Checked after the entry's own append, so the index item follows entry
					// offset; it is still added when that entry is null.
					if (index == offset) {
						addTextItem(form, indexText);
					}

				}

		    // Appended after the loop, so the back item is always last, even after an index item
		    // placed behind the final entry.
		    form.append(createBackItem(listener));
				return form;
			}

	/**
	 * Builds the closing item of every form. Its text and caption are Format.format results of
	 * Config codes, and its label is the localized menuKey. It carries an EXIT command with an
	 * empty label and priority 0, and sends events to the listener given to buildForm.
	 */
	private static Item createBackItem(OnFire listener) {
		
		Item item = new Item();
		item.text = Format.format(String.valueOf(Config.versionCode));
		item.setLabel(Localizer.localize(menuKey));
		// Each call replaces the shared Commands.backCommand, so code that compares an incoming
		// command with this field matches only the newest form's back command.
		Commands.backCommand = new Command("", Command.EXIT, 0);

		// The command is attached after the shared field is set, so the item and the field refer
		// to the same Command object.
		item.addCommand(Commands.backCommand);
		item.setListener(listener);
		item.layout = 1;
		item.mode = 2;
		item.interactive = true;

		// The colour is boxed because item.color holds an object; this fixed value differs from
		// the one createTextItem uses.
		item.color = new Integer(0x7E664E);		
		item.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
		                Font.SIZE_MEDIUM));
		item.spacing = 2;
		item.visible = false;
		// Formatted from a different Config code than item.text on the earlier line, so text and
		// caption can show different values.
		item.caption = Format.format(String.valueOf(Config.captionCode));
		return item;
	}
	
	/**
	 * Builds the single item inserted at the offset. It spans the full width reported by
	 * ScreenInfo.screenFor(null), and its mode, indent and spacing are all zero. Its colour comes
	 * from ScreenInfo.textColor rather than a fixed constant.
	 */
	private static void addTextItem(Form form, String indexText) {

		Item item = new Item();
		item.width = ScreenInfo.screenFor(null).getWidth();

		// If Format.format throws, the trace is printed, item.text keeps its default, and the item
		// is still appended below.
		try {
			item.text = Format.format(indexText);
		} catch (Exception e) {
			e.printStackTrace();
		}
		item.mode = 0;

		item.indent = 0;

		item.spacing = 0;

		// Boxed from the current ScreenInfo.textColor, so a later change to that field does not
		// affect items already built.
		item.color = new Integer(ScreenInfo.textColor);

		item.interactive = true;

		form.append(item);
	}

	/**
	 * The array string goes through Localizer.localize first, so each entry is also a lookup key.
	 * item.width takes the screen width, while setLabelWithWidth receives ScreenInfo.maxWidth, a
	 * separate value. Every array entry gets the same fixed colour and alignment.
	 */
	private static Item createTextItem(String text) {
		Item item = new Item();
		item.width = ScreenInfo.screenFor(null).getWidth();
		// The trailing null and 0 are passed as given; the label's width comes only from
		// ScreenInfo.maxWidth here.
		item.setLabelWithWidth(Localizer.localize(text),
				ScreenInfo.maxWidth, null, 0);
		item.layout = 0;
		item.align = 3;
		item.color = new Integer(0xA77B0E);
		return item;
	}

}
