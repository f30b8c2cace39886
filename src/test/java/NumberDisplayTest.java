/*
 * Paints NumberDisplay into a Recorder, whose log lists each region as source y then x, checking
 * order, positions and width.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public final class NumberDisplayTest {
	@Test
	public void paintsIconThenPaddedDigitsRightAligned() throws Exception {
		Recorder.start();
		NumberDisplay d = new NumberDisplay();
		d.setSheet(Game.load("/digits.png", 1));
		d.setWide(true);
		d.setHasTopIcon(true);
		d.setMinDigits(4);
		d.setGap(2);
		d.setPosition(10, 0);
		d.setValue(7);
		Recorder g = new Recorder();
		d.paint(g);
		// Digits go right to left 10 apart, each 8 wide plus the gap of 2; the width counts 4
		// digits and 3 gaps.
		assertEquals("100@10 70@38 0@28 0@18 ", g.calls.toString());
		assertEquals(4 * 8 + 3 * 2, d.getWidth());
	}

	@Test
	public void zeroOnANewDisplayIsOneDigit() throws Exception {
		Recorder.start();
		NumberDisplay d = new NumberDisplay();
		d.setSheet(Game.load("/digits.png", 1));
		d.setValue(0);
		Recorder g = new Recorder();
		d.paint(g);
		assertEquals("0@0 ", g.calls.toString());
		assertEquals(8, d.getWidth());
	}
}
