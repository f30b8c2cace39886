/**
 * Holds an integer rectangle as x, y, width and height and offers small in-place edits. union
 * grows it to cover another rectangle, treating a zero width or height as empty.
 */
public final class Rect {
	public final void set(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
	public final void copyFrom(Rect r) {
		this.x = r.x;
		this.y = r.y;
		this.width = r.width;
		this.height = r.height;
	}
	private void assign(Rect r) {
		x = r.x;
		y = r.y;
		width = r.width;
		height = r.height;
	}
	public final void clear() {
		x = 0;
		y = 0;
		width = 0;
		height = 0;
	}
	public final int centerX() {
		return x + (width / 2);
	}
	public final int centerY() {
		return y + (height / 2);
	}
	public final void inflate(int size) {
		x -= size;
		y -= size;
		width += (size * 2);
		height += (size * 2);
	}
	public final void translate(int deltaX, int deltaY) {
		x += deltaX;
		y += deltaY;
	}
	public final void union(Rect other) {
		if(other.width == 0 || other.height == 0) {
			return;
		} else if(width == 0 || height == 0) {
			assign(other);
			return;
		}
		// The union spans the smallest left and top to the largest right and bottom: (0,0,10,10)
		// with (5,5,10,10) gives (0,0,15,15).
		int left = other.x < x ? other.x : x;
		int top = other.y < y ? other.y : y;
		int otherRight = other.x + other.width;
		int otherBottom = other.y + other.height;
		int right = x + width;
		int bottom = y + height;
		right = otherRight > right ? otherRight : right;
		bottom = otherBottom > bottom ? otherBottom : bottom;
		x = left;
		y = top;
		width = right - x;
		height = bottom - y;
	}
	public final int right() {
		return x + width;
	}
	public int x;
	public int y;
	public int width;
	public int height;
}
