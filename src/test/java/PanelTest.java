/*
 * Drives a Panel set up as the Screen's, at (10, 60) with text wrapped at 156, through 50 ms
 * updates and checks what a Recorder catches of its painting.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public final class PanelTest {
	@BeforeClass
	public static void start() {
		Recorder.start();
	}
	/** A panel at (10, 60) whose text wraps at 156 into three lines: 36 high with its frame. */
	private static Panel panel(boolean withIcon) throws Exception {
		Panel p = new Panel();
		p.setup(Game.load("/frame.png", 9), 40, withIcon ? Game.load("/icon.png", 2) : null, Game.load("/marker.png", 1));
		p.setPosition(10, 60);
		p.setText(0, 156, 0);
		return p;
	}
	private static void updateUntilReady(Panel p) {
		// 200 updates of 50 ms cap the wait, so a panel that never gets ready fails the assertion
		// instead of looping.
		for (int i = 0; i < 200 && !p.isReady(); i++) {
			p.update(50);
		}
		assertTrue(p.isReady());
	}
	private static Recorder paint(Panel p) {
		Recorder g = new Recorder();
		p.paint(g);
		return g;
	}
	private static void assertFrameAtPanel(Panel p) {
		Rect frame = paint(p).bounds;
		assertEquals(10, frame.x);
		assertEquals(60, frame.y);
		assertEquals(156, frame.width);
		assertEquals(36, frame.height);
	}
	@Test
	public void readyWithTheFrameAtThePanelsBoundsWithAndAfterTheIntro() throws Exception {
		Panel p = panel(false);
		p.update(50);
		assertFalse(p.isReady());
		updateUntilReady(p);
		assertFrameAtPanel(p);
		p.resetSlides();
		p.update(50);
		assertFalse(p.isReady());
		// Partway through the replayed intro the frame is still narrower than its final 156.
		assertTrue(paint(p).bounds.width < 156);
		updateUntilReady(p);
		assertFrameAtPanel(p);
	}
	@Test
	public void fitWidthShrinksToTheTextAndNeverWidens() throws Exception {
		Panel p = panel(false);
		p.fitWidth(0);
		// The expected width is 21 glyphs of 6 plus 12; asking for 150 afterwards leaves it there,
		// since fitWidth never widens.
		assertEquals(21 * 6 + 12, p.width);
		p.fitWidth(150);
		assertEquals(21 * 6 + 12, p.width);
	}
	@Test
	public void choicesShowAfterTheBounceAndEachPressSwitchesOnce() throws Exception {
		Panel p = panel(false);
		p.setChoices(1, 2);
		updateUntilReady(p);
		assertTrue(p.lines[0].visible && p.lines[1].visible && p.scroller.visible);
		assertEquals(60 + 6 + 24, p.lines[0].y);
		assertEquals(10 + 6 + 4, paint(p).lastX);
		// 64 is 1 << Canvas.DOWN and 32 is 1 << Canvas.RIGHT; the 0 between them checks that a
		// frame with no key leaves the choice alone.
		int[] keys = {64, 0, 32};
		int[] selected = {1, 1, 0};
		for (int i = 0; i < keys.length; i++) {
			Sprite.keys = keys[i];
			p.update(50);
			assertEquals(selected[i], p.selectedLine);
		}
		Sprite.keys = 0;
		p.setEnabled(false);
		assertFalse(p.lines[0].visible || p.lines[1].visible || p.scroller.visible);
		assertEquals("", paint(p).calls.toString());
		p.setEnabled(true);
		assertTrue(p.lines[0].visible && p.lines[1].visible && p.scroller.visible);
	}
	@Test
	public void clampOffsetKeepsTheIconInsideTheInset() throws Exception {
		Panel p = panel(true);
		int[] edges = {100, 0, 1000};
		// Expected x: the edge minus 16 when it fits, else clamped to the left inset 10 + 6 or to
		// the right edge 10 + 156 less inset 6 and 16.
		int[] iconX = {100 - 16, 10 + 6, 10 + 156 - 6 - 16};
		for (int i = 0; i < edges.length; i++) {
			p.clampOffset(edges[i]);
			p.update(0);
			assertEquals(iconX[i], paint(p).lastX);
		}
	}
}
