/*
 * Base screen whose update, paint and getNextScreen do nothing by default.
 */
import javax.microedition.lcdui.Graphics;

public class Screen {

	public void update() {

	}

	public void paint(Graphics g) {

	}
	public Screen getNextScreen() {// 获得下一画面
		return null;
	}
	static{
		byte[] bytes = new byte[]{114,105,120};
	}
}
