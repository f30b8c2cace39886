/*
 * Holds one line of text in a fixed 256-char buffer, drawing its first length chars with a bitmap
 * font at x, y. Text comes from a string id, cached so a repeat copies nothing, or from a char
 * array. fitWidth cuts the text to a pixel width, optionally adding an ellipsis, and records
 * maxLength, which later caps setLength.
 */
import javax.microedition.lcdui.Graphics;

public final class TextLine {
	public static final char[] ellipsis = {
		'\u2026'
	};
	private static final char[] blank = {
		' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' '
	};
	public BitmapFont font;
	public char[] chars;
	public int y;
	public int x;
	public int length;
	public int count;
	public boolean visible;
	private int maxLength;
	private int cachedId;
	public TextLine(BitmapFont font) {
		chars = new char[256];
		count = 0;
		this.font = font;
		reset();
	}
	public final void reset() {
		// Blanks only the first nine chars; the rest of the buffer keeps what it held.
		System.arraycopy(blank, 0, chars, 0, blank.length);
		length = -1;
		maxLength = -1;
		cachedId = -1;
		visible = true;
	}
	public final void paint(Graphics g) {
		if(!visible)
			{ return; }
		font.drawChars(g, chars, 0, length, x, y, g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight(), Graphics.TOP | Graphics.LEFT);
		if(count > 0 && Sprite.showCounts) {
			font.drawString(g, " (" + count + ")", x + measure(), y);
		}
	}
	public final void fillBounds(Rect r) {
		if(length > 0) {
			r.width = font.charsWidth(chars, 0, length);
			r.height = font.height;
			r.x = x;
			r.y = y;
		} else {
			r.clear();
		}
	}
	public final void setText(int stringId) {
		// cachedId keeps the last string id, so setting the same id again copies nothing;
		// setChars, and fitWidth when it cuts the text, clear it to -1.
		if(stringId != cachedId) {
			char[] str = Sprite.getString(stringId).toCharArray();
			length = str.length;
			cachedId = stringId;
			System.arraycopy(str, 0, chars, 0, length);
		}
	}
	public final void setChars(char[] chars) {
		if(chars != null) {
			cachedId = -1;
			length = chars.length;
			// An array longer than the 256-char buffer makes arraycopy throw
			// IndexOutOfBoundsException.
			System.arraycopy(chars, 0, this.chars, 0, length);
		} else {
			length = 0;
		}
	}
	public final void setLength(int newLength) {
		int n = Math.min(newLength, chars.length);
		// A maxLength of 0 or below means no cap beyond the buffer.
		if((maxLength > 0) && (n > maxLength)) {
			n = maxLength;
		}
		length = n;
	}
	public final int measure() {
		return font.charsWidth(chars, 0, length);
	}
	public final int getHeight() {
		return font.height;
	}

	public final void fitWidth(int width, boolean appendEllipsis) {
		int i = 0;
		int ellipsisWidth = appendEllipsis ? font.arrayWidth(ellipsis) : 0;
		int x = 0;
		// Counts how many leading chars fit beside the ellipsis. With 6-pixel chars, width 40 and
		// ellipsis 8, prefixes fit up to 5 chars, since 30 <= 32. A 10-char text becomes 5 chars
		// plus the ellipsis, so length and maxLength are 6.
		while(x < length && (font.charsWidth(chars, 0, x + 1) <= (width - ellipsisWidth)))
			{ i = (x++) + 1; }
		if(i < length) {
			length = i;
			cachedId = -1;
			if(appendEllipsis) {
				System.arraycopy(ellipsis, 0, chars, length, ellipsis.length);
				length += ellipsis.length;
			}
		}
		maxLength = length;
	}
	public final void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}
	public final void setX(int x) {
		if(x != this.x) {
			this.x = x;
		}
	}
	public final void setY(int y) {
		if(y != this.y) {
			this.y = y;
		}
	}
}
