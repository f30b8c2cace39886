import java.io.IOException;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * The start: loads what the game's parts share and runs the Screen.
 */
public final class Game extends MIDlet {
	protected final void startApp() throws MIDletStateChangeException {
		try {
			// The statics are loaded before Screen is built, so they are set when it sets up.
			loadShared();
			Screen screen = new Screen();
			Display.getDisplay(this).setCurrent(screen);
			// The frame loop runs on its own thread, so startApp returns at once.
			new Thread(screen).start();
		} catch (IOException e) {
			// A missing or unreadable resource fails the start with the error's text.
			throw new MIDletStateChangeException(e.toString());
		}
	}
	/**
	 * Loads the string table, the default font and the buttons.
	 */
	public static void loadShared() throws IOException {
		Sprite.loadStrings("/strings.txt");
		// One frame per CHARSET char, so font.png's width splits into CHARSET.length() glyphs.
		Sprite.defaultFont = new BitmapFont(load("/font.png", CHARSET.length()), CHARSET);
		Sprite.buttonSheet = load("/button.png", 1);
		Sprite.upButton = load("/up.png", 1);
	}
	public static Sprite load(String name, int frames) throws IOException {
		return new Sprite(Image.createImage(name), frames);
	}
	protected final void pauseApp() {
	}
	protected final void destroyApp(boolean unconditional) {
	}
	/**
	 * The font's chars, one glyph frame each in font.png.
	 */
	public static final String CHARSET = " abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.,:;!?'()-\u2026";
}
