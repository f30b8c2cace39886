/*
 * Checks TextLine against the loaded font and string table: cutting to a width with an ellipsis,
 * restoring text by id, and painting the count only while Sprite.showCounts is set.
 */
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public final class TextLineTest {
	@BeforeClass
	public static void start() {
		Recorder.start();
	}
	@Test
	public void fitWidthCutsWithEllipsisAndCapsLaterLengths() {
		TextLine line = new TextLine(Sprite.defaultFont);
		line.setText(0);
		line.fitWidth(60, true);
		assertEquals(10, line.length);
		assertEquals('\u2026', line.chars[9]);
		// The test expects the length to stay at 10 after asking for 50, so the cut caps later
		// lengths.
		line.setLength(50);
		assertEquals(10, line.length);
		line.setText(1);
		line.fitWidth(60, true);
		assertEquals("Yes", new String(line.chars, 0, line.length));
	}
	@Test
	public void setTextByIdAgainAfterSetChars() {
		TextLine line = new TextLine(Sprite.defaultFont);
		line.setText(1);
		line.setChars("No".toCharArray());
		line.setText(1);
		assertEquals("Yes", new String(line.chars, 0, line.length));
	}
	@Test
	public void paintAddsTheCountOnlyWhenShown() {
		TextLine line = new TextLine(Sprite.defaultFont);
		line.setText(1);
		line.count = 3;
		Recorder g = new Recorder();
		line.paint(g);
		Sprite.showCounts = true;
		line.paint(g);
		// Reset so the shared static does not carry into other tests.
		Sprite.showCounts = false;
		assertEquals("0@0 0@6 0@12 0@0 0@6 0@12 0@18 0@24 0@30 0@36 ", g.calls.toString());
	}
}
