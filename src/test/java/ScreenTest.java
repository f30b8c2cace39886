/*
 * Runs a Screen through step without its thread and checks the number display follows each key
 * press.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import org.junit.Test;

public final class ScreenTest {
	@Test
	public void eachKeyPressSwitchesTheChoiceShownOnce() throws Exception {
		Recorder.start();
		Screen screen = new Screen();
		for (int i = 0; i < 400 && !screen.panel.isReady(); i++) {
			screen.step(50);
		}
		assertTrue(screen.panel.isReady());
		assertEquals(1, screen.display.value);
		int[] keys = {Canvas.DOWN, Canvas.RIGHT};
		int[] shown = {2, 1};
		for (int i = 0; i < keys.length; i++) {
			screen.keyPressed(screen.getKeyCode(keys[i]));
			// Two steps per press show the press counts once: the second step sees no keys, yet
			// the value holds.
			screen.step(50);
			screen.step(50);
			assertEquals(shown[i], screen.display.value);
		}
	}
}
