/*
 * Draws an integer as a row of digit frames cut from a vertical sprite strip, where row n holds
 * digit n and row 10 an optional icon. recount works out how many slots are drawn, including the
 * icon slot and zero padding up to minDigits. paint then draws right to left, peeling off one
 * decimal digit per slot. Frame height comes from the sheet and the wide flag, so setSheet must
 * run before drawing.
 */
import javax.microedition.lcdui.Graphics;

public final class NumberDisplay {

	public NumberDisplay() {
		minDigits = 0;
		leadingPad = 0;
		sheet = null;
		digitCount = 0;
		gap = 0;
		hasTop = false;
		hasTopIcon = false;
		value = 0;
		visible = true;
		recount();
	}

	public final void paint(Graphics g) {
		if (!visible) {
			return;
		}
		if (sheet == null) {
			return;
		}
		int digitWidth = sheet.getFrameWidth();
		int remaining = value;
		int digits = digitCount;
		// With value 42 and minDigits 5, recount gives digitCount 5 and leadingPad 3, so blankFrom
		// is 2. Slots 0 and 1 draw 2 and 4, and the rest draw 0, giving 00042.
		int blankFrom = digitCount - leadingPad;
		int posX = x;
		if (hasTop) {
			posX += digitWidth;
			digits--;
		}
		if (hasTopIcon) {
			sheet.drawRegion(g, 0, digitHeight * 10, digitWidth, digitHeight, 0, posX, y, Graphics.TOP | Graphics.LEFT);
			posX += digitWidth;
			digits--;
		}
		// digits are drawn from the rightmost position leftwards
		int digitX = posX + (digits - 1) * (digitWidth + gap);
		for (int i = 0; i < digits; i++) {
			int digit;
			if (i > blankFrom) {
				digit = 0;
			} else {
				digit = remaining % 10;
				remaining /= 10;
			}
			sheet.drawRegion(g, 0, digitHeight * digit, digitWidth, digitHeight, 0, digitX, y, Graphics.TOP | Graphics.LEFT);
			digitX -= digitWidth + gap;
		}
	}

	public final void setSheet(Sprite s) {
		sheet = s;
		updateHeight();
	}

	public final void setWide(boolean w) {
		if (wide != w) {
			wide = w;
			updateHeight();
		}
	}

	public final void setMinDigits(int d) {
		if (minDigits != d) {
			minDigits = d;
			recount();
		}
	}

	public final void setValue(int v) {
		if (value != v) {
			value = v;
			recount();
		}
	}

	public final void setHasTopIcon(boolean b) {
		if (hasTopIcon != b) {
			hasTopIcon = b;
			recount();
		}
	}

	public final void setGap(int g) {
		if (gap != g) {
			gap = g;
		}
	}

	public final int getWidth() {
		// Needs a sheet; with 5 slots, frames 8 wide and gap 2 this gives 5*8 + 4*2 = 48.
		return digitCount * sheet.getFrameWidth() + (digitCount - 1) * gap;
	}

	private void recount() {
		digitCount = 1;
		int v = value;
		while ((v /= 10) > 0) {
			digitCount++;
		}
		if (hasTopIcon) {
			digitCount++;
		}
		if (hasTop) {
			digitCount++;
		}
		if (minDigits > digitCount) {
			leadingPad = minDigits - digitCount;
			digitCount = minDigits;
		} else {
			leadingPad = 0;
		}
	}

	private void updateHeight() {
		if (sheet == null) {
			digitHeight = 0;
		} else {
			// The icon row at digitHeight * 10 lies inside the sheet only when wide divides it
			// into 11 rows.
			digitHeight = sheet.getHeight() / (wide ? 11 : 10);
		}
	}

	public final void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public final void setX(int x) {
		if (x != this.x) {
			this.x = x;
		}
	}

	public final void setY(int y) {
		if (y != this.y) {
			this.y = y;
		}
	}

	public int value;
	public int y;
	public Sprite sheet;
	public int digitHeight;
	public boolean visible;
	private int minDigits;
	private int x;
	private int leadingPad;
	private int digitCount;
	private int gap;
	private boolean hasTop;
	private boolean hasTopIcon;
	private boolean wide = false;
}
