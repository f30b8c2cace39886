/*
 * Draws one frame of a sheet at a set point while visible; setup must come first, and when
 * animated, update adds elapsed time and steps the frame.
 */
import javax.microedition.lcdui.Graphics;

/**
 * Frames of a sheet drawn at a point; an animated icon steps through the sheet's frames.
 */
public final class AnimIcon {
	public final void setup(Sprite sheet, int animated, int firstFrame) {
		this.sheet = sheet;
		this.animated = animated != 0;
		this.firstFrame = firstFrame;
		frame = firstFrame;
		time = 0;
		height = sheet.getHeight();
	}
	public final int getWidth() {
		return sheet.getFrameWidth();
	}
	public final void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}
	public final void update(int frameTime) {
		if(animated) {
			time += frameTime;
			// Counts from firstFrame one frame per 200 ms and wraps: 4 frames, firstFrame 1 and
			// 650 ms give (1 + 3) % 4 = 0.
			frame = (firstFrame + time / FRAME_TIME) % sheet.getFrameCount();
		}
	}
	public final void paint(Graphics g) {
		if(visible) {
			sheet.drawFrame(g, frame, x, y);
		}
	}
	public boolean visible;
	public int height;
	private Sprite sheet;
	private boolean animated;
	private int firstFrame;
	private int frame;
	private int time;
	private int x;
	private int y;
	private static final int FRAME_TIME = 200;
}
