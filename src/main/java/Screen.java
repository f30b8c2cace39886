import java.io.IOException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game's canvas: a Panel asking a question with two choices and a NumberDisplay showing the
 * selected choice (1 or 2), run frame by frame with the keys pressed since the last frame.
 */
public final class Screen extends Canvas implements Runnable {
	public Screen() throws IOException {
		panel.setup(Game.load("/frame.png", 9), 40, Game.load("/icon.png", 2), Game.load("/marker.png", 1));
		panel.setPosition(10, 60);
		panel.setText(0, 156, 0);
		panel.fitWidth(100);
		panel.clampOffset(150);
		panel.setChoices(1, 2);
		panel.resetSlides();
		display.setSheet(Game.load("/digits.png", 1));
		display.setWide(true);
		display.setHasTopIcon(true);
		display.setMinDigits(3);
		display.setPosition(10, 20);
	}
	public final void run() {
		long last = System.currentTimeMillis();
		while (true) {
			long now = System.currentTimeMillis();
			// Elapsed ms since the last step, counting the sleep and the painting.
			step((int) (now - last));
			last = now;
			repaint();
			try {
				Thread.sleep(FRAME_TIME);
			} catch (InterruptedException e) {
				// Interrupting the thread ends the loop.
				return;
			}
		}
	}
	/**
	 * One frame: the keys pressed since the last one count for this frame alone.
	 */
	final synchronized void step(int elapsed) {
		// Synchronized with keyPressed: the buffer is handed over and cleared together, so a press
		// counts in one step only.
		Sprite.keys = pressed;
		pressed = 0;
		panel.update(elapsed);
		// selectedLine counts from 0, so the display shows 1 or 2.
		display.setValue(panel.selectedLine + 1);
	}
	protected final synchronized void keyPressed(int keyCode) {
		// One bit per game action; a key with no game action sets bit 0.
		pressed |= 1 << getGameAction(keyCode);
	}
	protected final synchronized void paint(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, getWidth(), getHeight());
		panel.paint(g);
		display.paint(g);
	}
	final Panel panel = new Panel();
	final NumberDisplay display = new NumberDisplay();
	private int pressed;
	private static final int FRAME_TIME = 50;
}
