/*
 * Steps chains made by Motion.linkThree and linkTwo 1 ms at a time, checking the head's peak, its
 * dip after the peak, where it rests and that finish ends it at its target.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public final class MotionTest {
	private static Motion[] chain(int n) {
		Motion[] m = new Motion[n];
		for (int i = 0; i < n; i++) {
			m[i] = new Motion();
		}
		return m;
	}
	/** Runs the chain 1 ms at a time to its end; returns {highest, lowest after the highest}. */
	private static int[] run(Motion m) {
		int top = m.getPosition();
		int low = top;
		// The 10000-step cap makes a chain that never finishes fail the assertion below rather
		// than loop forever.
		for (int i = 0; i < 10000 && !m.isFinished(); i++) {
			m.advance(1);
			int p = m.getPosition();
			// A new peak resets the low, so low ends as the dip after the highest point.
			low = p > top ? p : Math.min(low, p);
			top = Math.max(top, p);
		}
		assertTrue(m.isFinished());
		return new int[] {top, low};
	}
	@Test
	public void linkThreeHoldsThenOvershootsAndSettles() {
		Motion[] m = chain(4);
		Motion.linkThree(m, 0, 200, 3000, 100);
		m[0].advance(99);
		assertEquals(0, m[0].getPosition());
		int[] path = run(m[0]);
		assertEquals(210, path[0]);
		assertEquals(190, path[1]);
		assertEquals(200, m[0].getPosition());
	}
	@Test
	public void linkTwoBacksOffBeforeItRuns() {
		Motion[] m = chain(2);
		Motion.linkTwo(m, 100, 40, 400, 0);
		assertEquals(110, run(m[0])[0]);
		assertEquals(40, m[0].getPosition());
	}
	@Test
	public void finishEndsTheWholeChain() {
		Motion[] m = chain(4);
		Motion.linkThree(m, 0, 200, 3000, 100);
		m[0].finish();
		assertTrue(m[0].isFinished());
		assertEquals(200, m[0].getPosition());
	}
}
