import javax.microedition.lcdui.Graphics;

/**
 * The panel's frame: a sheet of 3x3 square tiles (corners, edges and middle, row by row) tiled over
 * its bounds.
 */
public final class Border {
	public final void setup(Sprite sheet, int height) {
		this.sheet = sheet;
		this.height = height;
	}
	/**
	 * The frame's edge, which text keeps inside.
	 */
	public final int getInset() {
		// Tiles are square, so the frame width is both the tile size and the inset.
		return sheet.getFrameWidth();
	}
	/**
	 * The icon's default x offset in the frame.
	 */
	public static int getDefaultOffset() {
		return 8;
	}
	public final void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
	public final void setWidth(int width) {
		this.width = width;
	}
	public final void setHeight(int height) {
		this.height = height;
	}
	public final void setBounds(Rect r) {
		x = r.x;
		y = r.y;
		width = r.width;
		height = r.height;
	}
	public final void paint(Graphics g) {
		int t = getInset();
		// The last row and column are drawn flush with the far edges.
		for (int ty = y; ty < y + height; ty += t) {
			// Row 0 is the first tile row, 2 the one that reaches the far edge, 1 between; a
			// height of one tile or less gives only row 0.
			int row = ty == y ? 0 : (ty + t >= y + height ? 2 : 1);
			for (int tx = x; tx < x + width; tx += t) {
				int col = tx == x ? 0 : (tx + t >= x + width ? 2 : 1);
				// Tile index is row * 3 + col, so bottom-right is 8; the far tile is pulled back
				// to end on the edge and may overlap its neighbour.
				sheet.drawFrame(g, row * 3 + col, col == 2 ? x + width - t : tx, row == 2 ? y + height - t : ty);
			}
		}
	}
	public int x;
	public int y;
	public int width;
	public int height;
	private Sprite sheet;
}
