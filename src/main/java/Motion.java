/**
 * Moves a value in fixed point with ten fractional bits toward a target, by speed times the time
 * passed to advance, then holds there for a set time. Legs chain through next. Once a leg reaches
 * its target, getPosition reports the next leg. After its hold, advance and isFinished also pass
 * to the next leg, so a chain reads as one motion. start must run before a leg moves.
 */
public final class Motion {
	public Motion() {
		reset();
	}
	public final void reset() {
		current = 0;
		from = 0;
		target = 0;
		speed = 0;
		held = 0;
		hold = 0;
		mode = 0;
		next = null;
		reversed = false;
	}
	public final int getStartPixels() {
		return Sprite.fromFixed(from);
	}
	public final void start(int a, int b, int s, int h) {
		mode = 0;
		reversed = false;
		hold = h;
		held = 0;
		// A negative speed swaps the two ends and is made positive, so start(0, 100, -5, 0) runs
		// from 100 down to 0 at speed 5.
		if (s > 0) {
			from = (a << 10);
			target = (b << 10);
		} else {
			from = (b << 10);
			target = (a << 10);
			s = -s;
		}
		speed = s;
		current = from;
	}
	public final int getPosition() {
		if(mode == 0 && next != null && current == target) {
			return next.getPosition();
		} else {
			return(current >> 10);
		}
	}
	public final boolean isFinished() {
		return(mode == 0 && current == target && held >= hold)
			? (next == null || next.isFinished())
			: false;
	}
	public final void finish() {
		current = target;
		held = hold;
		if (next != null) {
			next.finish();
		}
	}
	public final void advance(int c) {
		if (current == target) {
			held += c;
			if (held < hold) {
				return;
			}
			if (mode != 0) {
				held = 0;
			}
		}
		if(mode == 0 && next != null && current == target) {
			next.advance(c);
			return;
		}
		int delta = c * speed;
		int limit = reversed ? from : target;
		current = Sprite.approach(current, delta, limit);
		if (current == limit) {
			if (mode == 1) {
				reversed = !reversed;
			} else if (mode == 2) {
				current = from;
			}
		}
	}
	public static void linkThree(Motion[] los, int from, int mid, int speed, int startHold) {
		// The overshoot is a tenth of the distance, halved when above 10. From 0 to mid 200 gives
		// dif 10, m1 210 and m2 190, so the legs run 0 to 210, back to 190 at a third of the
		// speed, then to 200 at a quarter.
		int dif = (mid - from)/10;
		if(dif > 10 || dif < -10) {
			dif /= 2;
		}
		int m1 = mid+dif;
		int m2 = mid-dif;
		int o = ((startHold==0) ? 0 : 1);
		los[o+0].start(from, m1, speed, 0);
		los[o+1].start(m1, m2, speed/3, 0);
		los[o+2].start(m2, mid, speed/4, 0);
		los[o+0].next = los[o+1];
		los[o+1].next = los[o+2];
		los[o+2].next = null;
		// A start hold shifts the chain up one slot, so los needs four entries; slot 0 stays still
		// for startHold before slot 1 runs.
		if(startHold != 0) {
			los[0].start(los[1].from, los[1].from, 0, 0);
			los[0].hold = startHold;
			los[0].next = los[1];
		}
	}
	public static void linkTwo(Motion[] los, int from, int mid, int speed, int startHold) {
		// The first leg winds up backwards by a sixth of the distance: from 0 to mid 60 gives dif
		// 10, so 0 to -10 at a quarter of the speed, then -10 to 60 at full speed.
		int dif = (mid - from)/6;
		if(dif > 10 || dif < -10) {
			dif /= 2;
		}
		int m1 = from-dif;
		int o = ((startHold==0) ? 0 : 1);
		los[o+0].start(from, m1, speed/4, 0);
		los[o+1].start(m1, mid, speed, 0);
		los[o+0].next = los[o+1];
		los[o+1].next = null;
		if(startHold != 0) {
			los[0].start(los[1].from, los[1].from, 0, 0);
			los[0].hold = startHold;
			los[0].next = los[1];
		}
	}
	private int current;
	private int from;
	public int target;
	private int speed;
	private int hold;
	private int held;
	private int mode;
	public Motion next;
	private boolean reversed;
}
