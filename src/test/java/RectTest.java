/*
 * Checks Rect.union: into empty r it takes other whole, an empty Rect adds nothing, then 0..15 by
 * 5..28 gives height 23.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public final class RectTest {
	@Test
	public void unionSkipsEmptySidesAndGrowsOverBoth() {
		Rect r = new Rect();
		Rect other = new Rect();
		other.set(5, 5, 10, 10);
		r.union(other);
		r.union(new Rect());
		other.set(0, 8, 4, 20);
		r.union(other);
		assertEquals(0, r.x);
		assertEquals(5, r.y);
		assertEquals(15, r.right());
		assertEquals(23, r.height);
	}
}
