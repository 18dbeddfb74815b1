/*
 * Starts the app in MicroEmulator's headless host, then acts as the host would: it picks menu
 * entries, sends commands and key presses, and paints the current form into a Graphics that
 * records what is drawn. After each action, settle waits until the host's event queue has caught
 * up, so the assertions see the handled state. The tests cover the menu, each section's items and
 * wrapping, where text is drawn, scrolling, Exit, buildForm with offsets outside the array, and
 * the Localizer fallback.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.List;

import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts the app in MicroEmulator's headless host and drives it as the host does. */
public class AquariusMIDletTest {

	/**
	 * Set again by start before each test, from the MIDlet the host has just started.
	 */
	private AquariusMIDlet midlet;

	private DisplayAccess display;

	/** Records what a paint draws: each string with its y. */
	static class Screen extends Graphics {
		final ArrayList<String> strings = new ArrayList<String>();
		final ArrayList<Integer> ys = new ArrayList<Integer>();

		/**
		 * Every call Form.paint makes other than drawString does nothing here, so a paint needs no
		 * real screen.
		 */
		public void setColor(int color) {
		}

		public void setFont(Font font) {
		}

		public void setClip(int x, int y, int width, int height) {
		}

		public void fillRect(int x, int y, int width, int height) {
		}

		/**
		 * The two lists stay in step: the y of strings.get(i) is ys.get(i). The tests look a
		 * string up with indexOf, so they get the first time it was drawn.
		 */
		public void drawString(String string, int x, int y, int anchor) {
			strings.add(string);
			ys.add(y);
		}
	}

	@Before
	public void start() throws Exception {
		// Starts the named MIDlet with the system class loader; afterwards MIDletBridge reports it
		// as the current MIDlet.
		Headless.main(new String[] { "--usesystemclassloader", "AquariusMIDlet" });
		midlet = (AquariusMIDlet) MIDletBridge.getCurrentMIDlet();
		display = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
		settle();
	}

	/** Waits until the host has handled every event sent so far. */
	private void settle() throws InterruptedException {
		CountDownLatch handled = new CountDownLatch(1);
		// callSerially runs the countdown only after the events already queued, so a wait longer
		// than 10 seconds fails the test.
		display.getDisplay().callSerially(handled::countDown);
		assertTrue(handled.await(10, TimeUnit.SECONDS));
	}

	/**
	 * The selection must be set before SELECT_COMMAND is sent, because
	 * AquariusMIDlet.commandAction reads getSelectedIndex to choose the form.
	 */
	private Form open(int entry) throws InterruptedException {
		List menu = (List) display.getCurrent();
		menu.setSelectedIndex(entry, true);
		display.commandAction(List.SELECT_COMMAND, menu);
		settle();
		return (Form) display.getCurrent();
	}

	private Screen paint() {
		Screen screen = new Screen();
		display.paint(screen);
		return screen;
	}

	/**
	 * Rejoins the wrapped lines with single spaces; for example {"a b", "c"} gives "a b c", which
	 * the test compares with the text before wrapping.
	 */
	private static String joined(String[] lines) {
		StringBuffer text = new StringBuffer();
		for (int line = 0; line < lines.length; line++) {
			text.append(line == 0 ? "" : " ").append(lines[line]);
		}
		return text.toString();
	}

	@Test
	public void menuListsTheThreeSections() {
		List menu = (List) display.getCurrent();
		assertEquals(AquariusHoroscope.appTitle, menu.getTitle());
		assertEquals(3, menu.size());
		assertEquals("Horoscope 2009", menu.getString(0));
		assertEquals("Keywords", menu.getString(1));
		assertEquals("Aquarius Man", menu.getString(2));
	}

	@Test
	public void eachSectionShowsItsItemsAndTheMenuKeyBringsTheMenuBack() throws Exception {
		String[][] texts = { AquariusHoroscope.horoscopeTexts, AquariusHoroscope.keywords,
				AquariusHoroscope.manTexts };
		String[] indexes = { "1", "4", "7" };
		for (int entry = 0; entry < 3; entry++) {
			Form form = open(entry);
			assertEquals(AquariusMIDlet.sectionTitles[entry], form.getTitle());
			// One item for each text, then the index item, then the hidden back item.
			assertEquals(texts[entry].length + 2, form.items.size());
			for (int index = 0; index < texts[entry].length; index++) {
				Item item = (Item) form.items.elementAt(index);
				assertEquals(texts[entry][index], joined(item.lines));
				for (int line = 0; line < item.lines.length; line++) {
					assertTrue(item.getFont().stringWidth(item.lines[line]) <= ScreenInfo.maxWidth);
				}
			}
			assertEquals(indexes[entry], ((Item) form.items.elementAt(texts[entry].length)).text);
			Item back = (Item) form.items.lastElement();
			assertFalse(back.visible);
			assertEquals("Menu", back.label);
			assertSame(Commands.backCommand, back.commands.elementAt(0));
			display.commandAction(Commands.backCommand, form);
			settle();
			assertTrue(display.getCurrent() instanceof List);
		}
	}

	@Test
	public void formDrawsItsTitleTextFooterAndMenuLabel() throws Exception {
		Form form = open(2);
		Screen screen = paint();
		assertEquals(AquariusHoroscope.appTitle, form.footer);
		assertEquals(0, (int) screen.ys.get(screen.strings.indexOf("Aquarius Man")));
		assertTrue(screen.strings.contains(((Item) form.items.elementAt(0)).lines[0]));
		// Form.paint draws both the footer and the back label one default-font line above the
		// bottom edge.
		int bottom = form.getHeight() - Font.getDefaultFont().getHeight();
		assertEquals(bottom, (int) screen.ys.get(screen.strings.indexOf(AquariusHoroscope.appTitle)));
		assertEquals(bottom, (int) screen.ys.get(screen.strings.indexOf("Menu")));
	}

	@Test
	public void downKeyReadsTheLongTextToItsLastLineAndUpGoesBackToTheTop() throws Exception {
		Form form = open(2);
		String[] lines = ((Item) form.items.elementAt(1)).lines;
		int height = Font.getDefaultFont().getHeight();
		int bottom = form.getHeight() - height;
		// With 100 presses, scrolling stops once the end of the items is in view, because
		// keyPressed moves down only while scroll plus the height less two lines is short of their
		// total height.
		press(form.getKeyCode(Canvas.DOWN));
		Screen screen = paint();
		int last = screen.ys.get(screen.strings.indexOf(lines[lines.length - 1]));
		assertTrue(last >= height && last + height <= bottom);
		// The index item of this section shows "7", and it ends inside the last line-high band
		// above the footer.
		int end = screen.ys.get(screen.strings.indexOf("7"));
		assertTrue(end + height <= bottom && end + height > bottom - height);
		assertTrue(AquariusHoroscope.selectedIndex > 0);
		assertEquals(0, (int) screen.ys.get(screen.strings.indexOf("Aquarius Man")));
		assertEquals(bottom, (int) screen.ys.get(screen.strings.indexOf("Menu")));

		press(form.getKeyCode(Canvas.UP));
		screen = paint();
		// After the up presses the scroll is back to 0, so the first string drawn, the first
		// item's first line, sits one line down, under the title.
		assertEquals(height, (int) screen.ys.get(0));
		assertEquals(0, AquariusHoroscope.selectedIndex);
	}

	/** Presses the key more times than any text has lines. */
	private void press(int keyCode) throws InterruptedException {
		for (int press = 0; press < 100; press++) {
			display.keyPressed(keyCode);
		}
		settle();
	}

	@Test
	public void exitEndsTheMIDlet() throws Exception {
		display.commandAction(AquariusMIDlet.exitCommand, display.getCurrent());
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
	}

	@Test
	public void noIndexItemForAnOffsetOutsideTheArray() {
		int entries = AquariusHoroscope.keywords.length;
		// Neither -1 nor the array's length gives an index item, so the form holds only the text
		// items and the back item.
		assertEquals(entries + 1, AquariusHoroscope.buildForm(midlet, 4, -1, "").items.size());
		assertEquals(entries + 1, AquariusHoroscope.buildForm(midlet, 4, entries, "").items.size());
	}

	@Test
	public void localizerFallsBackToTheKey() {
		assertEquals("no such key", Localizer.localize("no such key"));
	}
}
