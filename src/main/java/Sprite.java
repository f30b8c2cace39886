import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image sheet cut into equal frames side by side, plus the game's shared statics: fixed-point
 * helpers, the default font and buttons, the string table and the keys pressed this frame.
 */
public final class Sprite {
	public Sprite(Image image, int frames) {
		this.image = image;
		this.frames = frames;
		// Integer division: columns past frames * frameWidth are never drawn.
		frameWidth = image.getWidth() / frames;
	}
	public final int getFrameWidth() {
		return frameWidth;
	}
	public final int getFrameCount() {
		return frames;
	}
	public final int getHeight() {
		return image.getHeight();
	}
	public final void drawRegion(Graphics g, int sx, int sy, int w, int h, int transform, int x, int y, int anchor) {
		g.drawRegion(image, sx, sy, w, h, transform, x, y, anchor);
	}
	public final void drawFrame(Graphics g, int frame, int x, int y) {
		drawRegion(g, frame * frameWidth, 0, frameWidth, getHeight(), 0, x, y, Graphics.TOP | Graphics.LEFT);
	}
	public static int fromFixed(int value) {
		// 10 fraction bits: 2048 gives 2, and -1 gives -1 since the shift rounds down.
		return value >> 10;
	}
	public static int approach(int value, int step, int limit) {
		if(value < limit) {
			// Moves by step toward limit without passing it: (5, 3, 7) gives 7, (10, 2, 7) gives
			// 8.
			return Math.min(value + step, limit);
		}
		return Math.max(value - step, limit);
	}
	public static String getString(int id) {
		// An id past the last line throws ArrayIndexOutOfBoundsException.
		return strings[id];
	}
	public static boolean isKeyPressed(int mask) {
		return (keys & mask) != 0;
	}
	/**
	 * Loads the string table: a UTF-8 resource, one string a line, the id its line number from 0.
	 */
	public static void loadStrings(String name) throws IOException {
		Reader in = new InputStreamReader(Sprite.class.getResourceAsStream(name), "UTF-8");
		StringBuffer buffer = new StringBuffer();
		// One more string than newlines: a trailing newline ends in an empty string, and an empty
		// file gives one empty string.
		int count = 1;
		for (int c = in.read(); c != -1; c = in.read()) {
			if(c == '\n') {
				count++;
			}
			buffer.append((char) c);
		}
		in.close();
		String text = buffer.toString();
		strings = new String[count];
		int start = 0;
		for (int i = 0; i < count; i++) {
			// A '\r' before the newline stays in the string.
			int end = (i == count - 1) ? text.length() : text.indexOf('\n', start);
			strings[i] = text.substring(start, end);
			start = end + 1;
		}
	}
	public static BitmapFont defaultFont;
	public static Sprite buttonSheet;
	public static Sprite upButton;
	public static boolean showCounts;
	/**
	 * Game-action key bits (1 << Canvas game action) pressed since the last frame; the start sets
	 * them once a frame.
	 */
	public static int keys;
	private static String[] strings;
	private Image image;
	private int frames;
	private int frameWidth;
}
