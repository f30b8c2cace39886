import javax.microedition.lcdui.Graphics;

/**
 * The panel's text: wraps chars at a width into lines of the font and, while active, types them
 * out over time.
 */
public final class TextBox {
	/**
	 * The button sheets mark more text below or above in a box that scrolls; Panel's boxes neither
	 * scroll nor show all at once, so only typed boxes are made.
	 */
	public final void setup(BitmapFont font, Sprite button, Sprite upButton, boolean scrolls, boolean typed) {
		this.font = font;
	}
	/**
	 * Wraps the chars at spaces into lines no wider than width; a height above 0 caps the lines
	 * kept. Typing starts over.
	 */
	public final void setText(char[] chars, int width, int height, boolean wrap) {
		this.chars = chars;
		this.width = width;
		// At most one line per char, so these sizes always suffice.
		starts = new int[chars.length];
		ends = new int[chars.length];
		lineCount = 0;
		int s = 0;
		// Stops before the first line that would pass a positive height; the chars after it are
		// dropped.
		while (s < chars.length && (height <= 0 || (lineCount + 1) * font.height <= height)) {
			int e = s;
			int space = -1;
			// Grows the line while one more char still fits, noting the last space as a break
			// point.
			while (e < chars.length && font.charsWidth(chars, s, e + 1 - s) <= width) {
				if(chars[e] == ' ') {
					space = e;
				}
				e++;
			}
			// A cut inside a word moves back to the last space; with no space after s the word is
			// split where it stops fitting.
			if(e < chars.length && chars[e] != ' ' && space > s) {
				e = space;
			} else if(e == s) {
				e++;
			}
			starts[lineCount] = s;
			ends[lineCount++] = e;
			s = e;
			// Spaces at a break start no line.
			while (s < chars.length && chars[s] == ' ') {
				s++;
			}
		}
		this.height = lineCount * font.height;
		// Typing stops at the end of the last kept line; trailing spaces and dropped text are
		// never counted.
		total = lineCount == 0 ? 0 : ends[lineCount - 1];
		time = 0;
		shown = 0;
	}
	/**
	 * Sets width to the widest line.
	 */
	public final void measure() {
		width = 0;
		for (int i = 0; i < lineCount; i++) {
			width = Math.max(width, font.charsWidth(chars, starts[i], ends[i] - starts[i]));
		}
	}
	public final void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}
	public final void setActive(boolean active) {
		this.active = active;
	}
	public final void update(int frameTime) {
		if(active && shown < total) {
			time += frameTime;
			// One char per 40 ms from the start: after 130 ms, 3 chars show.
			shown = Math.min(total, time / CHAR_TIME);
		}
	}
	public final boolean isReady() {
		return shown >= total;
	}
	public final void paint(Graphics g) {
		// Lines typing hasn't reached are skipped, and the current one is cut at shown.
		for (int i = 0; i < lineCount && starts[i] < shown; i++) {
			font.drawChars(g, chars, starts[i], Math.min(ends[i], shown) - starts[i], x, y + i * font.height, x, y, width, height, Graphics.TOP | Graphics.LEFT);
		}
	}
	public int width;
	public int height;
	private BitmapFont font;
	private char[] chars;
	private int[] starts;
	private int[] ends;
	private int lineCount;
	private int total;
	private int shown;
	private int time;
	private boolean active;
	private int x;
	private int y;
	private static final int CHAR_TIME = 40;
}
