/**
 * 矩形区域，用于裁剪绘制
 */
public final class Rect {

	/**
	 * Holds the values as given: set stores them without any range check, so a negative width or
	 * height is kept.
	 */
	public int x;

	public int y;

	public int width;

	public int height;

	public Rect(int x, int y, int width, int height) {
		set(x, y, width, height);
	}

	public final void set(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * Has the same effect as set, which the constructor also calls.
	 */
	public final void setBounds(int x, int y, int width, int height) {
		set(x, y, width, height);
	}
}
