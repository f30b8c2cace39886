/**
 * A point on screen.
 */
public final class Position {
	public final void set(int x, int y) {
		this.x = x;
		this.y = y;
	}
	/**
	 * Back to the state of a new Position, whose fields start at 0.
	 */
	public final void reset() {
		set(0, 0);
	}
	public int x;
	public int y;
}
