/*
 * Static helpers for drawing one region of an image at a screen spot, and for drawing a random
 * number from an inclusive range.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 绘图工具类
 */
public final class DrawUtil {

	/**
	 * 在指定区域内绘制图像
	 * 
	 * @param g
	 *            图像绘制对象
	 * @param img
	 *            绘制图像
	 * @param r
	 *            指定区域，需提前初始化
	 * @param x
	 *            绘制图像时的x坐标
	 * @param y
	 *            绘制图像时的y坐标
	 */
	public static void drawInClip(Graphics g, Image img, Rect r, int x, int y) {
		int sx = g.getClipX();
		int sy = g.getClipY();
		int sw = g.getClipWidth();
		int sh = g.getClipHeight();
		// Clips to the target box and shifts the image by (-r.x, -r.y), so only region r lands at
		// (x, y); the saved clip is put back even if drawing throws.
		g.setClip(x, y, r.width, r.height);
		try {
			g.drawImage(img, x - r.x, y - r.y, Graphics.LEFT | Graphics.TOP);
		} catch (Exception ex) {

		}
		g.setClip(sx, sy, sw, sh);
	}

	private static Random random = new Random();

	public static int randomInt(int minVal, int maxVal) {
		int n = maxVal + 1 - minVal;
		// The unsigned shift clears the sign bit, so the modulo is never negative; for 1..6, n is
		// 6 and results run from 1 to 6.
		int nonNegative = random.nextInt() >>> 1;
		return nonNegative % n + minVal;
	}
}
