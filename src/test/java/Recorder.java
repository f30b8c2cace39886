import java.io.IOException;
import java.io.InputStream;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.DeviceFactory;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

/**
 * Test helper: MicroEmulator's device without its window, the game's shared data loaded as the
 * start loads it, and a Graphics that records each drawRegion as "sy@x " and the area drawn.
 */
public final class Recorder extends Graphics {
	static {
		// Runs once per JVM, so the device is set up and the shared data loaded a single time for
		// all tests.
		J2SEDevice device = new J2SEDevice();
		DeviceFactory.setDevice(device);
		device.init(new EmulatorContext() {
			private final DeviceDisplay display = new J2SEDeviceDisplay(this);
			private final FontManager fonts = new J2SEFontManager();
			private final InputMethod input = new J2SEInputMethod();
			public DisplayComponent getDisplayComponent() {
				// No window is made, so there is no display component.
				return null;
			}
			public InputMethod getDeviceInputMethod() {
				return input;
			}
			public DeviceDisplay getDeviceDisplay() {
				return display;
			}
			public FontManager getDeviceFontManager() {
				return fonts;
			}
			public InputStream getResourceAsStream(String name) {
				return Recorder.class.getResourceAsStream(name);
			}
			public boolean platformRequest(String url) {
				return false;
			}
		});
		// MicroEmulator reads images through the current MIDlet's class, as when it runs the game.
		MIDletBridge.setCurrentMIDlet(new Game());
		try {
			Game.loadShared();
		} catch (IOException e) {
			// A missing resource fails class setup, so every test that uses this class fails.
			throw new RuntimeException(e.toString());
		}
	}
	/**
	 * Empty: calling it forces the static setup to run first.
	 */
	public static void start() {
	}
	public void drawRegion(Image image, int sx, int sy, int w, int h, int transform, int x, int y, int anchor) {
		// Source y and destination x per draw, e.g. "70@38 ".
		calls.append(sy + "@" + x + " ");
		lastX = x;
		area.set(x, y, w, h);
		// bounds grows over every region drawn.
		bounds.union(area);
	}
	// The clip is neither kept nor applied.
	public void setClip(int x, int y, int width, int height) {
	}
	/**
	 * Zero clip values do no harm, since setClip ignores them.
	 */
	public int getClipX() {
		return 0;
	}
	public int getClipY() {
		return 0;
	}
	public int getClipWidth() {
		return 0;
	}
	public int getClipHeight() {
		return 0;
	}
	public StringBuffer calls = new StringBuffer();
	public Rect bounds = new Rect();
	public int lastX;
	private Rect area = new Rect();
}
