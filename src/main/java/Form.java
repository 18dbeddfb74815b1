import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A screen of items: the title at the top, the visible items below it in the order they were
 * appended, and the footer at the bottom. The down and up keys scroll the items between them.
 * A chosen command goes to the listener of the item that holds it.
 */
public class Form extends Canvas implements CommandListener {

	public String footer;

	public Vector items = new Vector();

	// How far, in pixels, the items are scrolled up.
	private int scroll;

	public Form() {
		// Commands go to this form, which hands them on to the items that hold them.
		setCommandListener(this);
		// A new form shows its first item at the top.
		AquariusHoroscope.selectedIndex = 0;
	}

	public void append(Item item) {
		items.addElement(item);
		// The item's commands join the canvas when the item is appended.
		for (int index = 0; index < item.commands.size(); index++) {
			addCommand((Command) item.commands.elementAt(index));
		}
	}

	public void commandAction(Command command, Displayable displayable) {
		for (int index = 0; index < items.size(); index++) {
			Item item = (Item) items.elementAt(index);
			// Every item that holds the command gets it, so a command shared by two items fires
			// twice. Items without a listener are passed over.
			if (item.listener != null && item.commands.contains(command)) {
				item.listener.onFire(command);
			}
		}
	}

	// A text item shows its wrapped lines, the index item its text.
	private static String[] linesOf(Item item) {
		if (item.lines != null) {
			return item.lines;
		}
		return item.text != null ? new String[] { item.text } : new String[0];
	}

	// The height of the visible items before the one at count.
	private int heightBefore(int count) {
		int height = 0;
		for (int index = 0; index < count; index++) {
			Item item = (Item) items.elementAt(index);
			if (item.visible) {
				// An item takes its lines times its font's line height, plus its spacing. With 3
				// lines at 15 px and spacing 2, that is 47.
				height += linesOf(item).length * item.getFont().getHeight() + item.spacing;
			}
		}
		return height;
	}

	/**
	 * Down scrolls a line further while the last line is not in view, up a line back while the
	 * top is not in view. The item in focus is then the interactive, visible item at the top.
	 */
	protected void keyPressed(int keyCode) {
		int step = Font.getDefaultFont().getHeight();
		int action = getGameAction(keyCode);
		// The view is the height less the title and footer lines. At 320 px and a 16 px step it
		// shows 288 px, and down stops once scroll + 288 reaches the total height. Steps use the
		// default font's height even where items use another font.
		if (action == DOWN && scroll + getHeight() - 2 * step < heightBefore(items.size())) {
			scroll += step;
		} else if (action == UP && scroll > 0) {
			scroll -= step;
		}
		// Searching from the end finds the last interactive, visible item whose top is at or above
		// the scroll. Where none is found, the focus stays where it was.
		for (int index = items.size() - 1; index >= 0; index--) {
			Item item = (Item) items.elementAt(index);
			if (item.interactive && item.visible && heightBefore(index) <= scroll) {
				AquariusHoroscope.selectedIndex = index;
				break;
			}
		}
		repaint();
	}

	protected void paint(Graphics g) {
		Font font = Font.getDefaultFont();
		// With maxWidth being the screen width less 8, a full-width form gets a left margin of 4.
		int left = (getWidth() - ScreenInfo.maxWidth) / 2;
		int top = font.getHeight();
		int bottom = getHeight() - top;
		g.setColor(AquariusHoroscope.backColor);
		g.fillRect(0, 0, getWidth(), getHeight());

		Item hidden = null;
		int y = top - scroll;
		// Clipping keeps scrolled items out of the title and footer bands.
		g.setClip(0, top, getWidth(), bottom - top);
		for (int index = 0; index < items.size(); index++) {
			Item item = (Item) items.elementAt(index);
			if (!item.visible) {
				// Invisible items take no space, matching heightBefore. Only the last of them is
				// kept for the soft-key label.
				hidden = item;
				continue;
			}
			String[] lines = linesOf(item);
			if (index == AquariusHoroscope.selectedIndex) {
				g.setColor(AquariusHoroscope.highlightColor);
				// The highlight covers the item's lines but not its spacing.
				g.fillRect(0, y, getWidth(), lines.length * item.getFont().getHeight());
			}
			// An item with no color is drawn in black.
			g.setColor(item.color != null ? item.color.intValue() : 0);
			g.setFont(item.getFont());
			for (int line = 0; line < lines.length; line++) {
				g.drawString(lines[line], left + item.indent, y, Graphics.TOP | Graphics.LEFT);
				y += item.getFont().getHeight();
			}
			y += item.spacing;
		}

		// The clip is reset so the title and footer can draw outside the item band.
		g.setClip(0, 0, getWidth(), getHeight());
		g.setColor(0);
		g.setFont(font);
		g.drawString(getTitle(), left, 0, Graphics.TOP | Graphics.LEFT);
		g.drawString(footer, getWidth() / 2, bottom, Graphics.TOP | Graphics.HCENTER);
		// The hidden back item's label stands over the left soft key, which carries its command.
		if (hidden != null) {
			g.setColor(hidden.color.intValue());
			g.setFont(hidden.getFont());
			g.drawString(hidden.label, left, bottom, Graphics.TOP | Graphics.LEFT);
		}
	}
}
