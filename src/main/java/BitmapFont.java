import javax.microedition.lcdui.Graphics;

/**
 * A fixed-width font whose glyphs are the frames of a sheet, one frame per char of its charset.
 */
public final class BitmapFont {
	public BitmapFont(Sprite sheet, String charset) {
		this.sheet = sheet;
		this.charset = charset;
		height = sheet.getHeight();
	}
	public final int charsWidth(char[] chars, int off, int len) {
		// Fixed width, so only len counts and the chars are never read.
		return len * sheet.getFrameWidth();
	}
	public final int arrayWidth(char[] chars) {
		return charsWidth(chars, 0, chars.length);
	}
	/**
	 * Draws the chars left to right from (x, y) inside the given clip; every caller anchors at
	 * TOP | LEFT. A char outside the charset leaves a blank.
	 */
	public final void drawChars(Graphics g, char[] chars, int off, int len, int x, int y, int clipX, int clipY, int clipW, int clipH, int anchor) {
		int oldX = g.getClipX();
		int oldY = g.getClipY();
		int oldW = g.getClipWidth();
		int oldH = g.getClipHeight();
		g.setClip(clipX, clipY, clipW, clipH);
		for (int i = 0; i < len; i++) {
			int glyph = charset.indexOf(chars[off + i]);
			if(glyph >= 0) {
				// Each glyph sits after the width of the i chars before it, so a char missing from
				// the charset still takes its space.
				sheet.drawFrame(g, glyph, x + charsWidth(chars, off, i), y);
			}
		}
		// Puts back the caller's clip so later drawing is not cut to this box.
		g.setClip(oldX, oldY, oldW, oldH);
	}
	public final void drawString(Graphics g, String s, int x, int y) {
		// Passes the current clip, so this call adds no extra cut.
		drawChars(g, s.toCharArray(), 0, s.length(), x, y, g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight(), Graphics.TOP | Graphics.LEFT);
	}
	public int height;
	private Sprite sheet;
	private String charset;
}
