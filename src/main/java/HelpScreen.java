/*
 * Scrolling help text screen driven by the owning canvas's input flags. update consumes the soft,
 * action and vertical direction flags, and paint draws fixed lines whose height depends on
 * scrollY. Each line sits 20 pixels below the one before it and moves up 4 pixels per unit of
 * scrollY, so the clamp in update limits how far the text can travel.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class HelpScreen extends Screen {
	/**
	 * Canvas whose key and direction flags this screen reads and clears, and whose state it
	 * changes.
	 */
	public MainCanvas owner = null;

	/**
	 * Scroll offset in units, which update keeps within 0 to 80.
	 */
	private int scrollY;

	private HelpScreen(MainCanvas canvas) {// 构造函数

		owner = canvas;
	}

	public static Screen create(MainCanvas canvas) {
		return new HelpScreen(canvas);
	}

	/**
	 * Both keys set returnedToMenu and return to state 1.
	 */
	public final void update() {
		if (owner.softKey != 0) {
			owner.returnedToMenu = true;
			owner.softKey = 0;
			owner.setState((byte) 1);
		}
		if (owner.actionKey != 0) {
			owner.returnedToMenu = true;
			owner.actionKey = 0;
			owner.setState((byte) 1);
		}
		if (owner.dirY != 0) {
			// Each press moves four units; clearing dirY makes one press scroll once instead of
			// every frame.
			scrollY += owner.dirY * 4;
			owner.dirY = 0;
		}
		// At the limit of 80 the text is shifted up 320 pixels, so the last line (base 500) lands
		// at 188, inside the 208-pixel-high screen.
		if (scrollY >= 80) {
			scrollY = 80;
		}
		if (scrollY <= 0) {
			scrollY = 0;
		}
	}

	public final void paint(Graphics g) {

		g.setColor(0xBED2F4);
		// Clears the whole 176 by 208 screen before drawing.
		g.fillRect(0, 0, 176, 208);
		g.setColor(0x000000);
		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		// Each y is base - 4 * scrollY + 8; at scrollY 0 the title sits at 28 and the later lines
		// stay below the screen until scrolled.
		g.drawString("[游戏简介]", 55, 20 - (4 * scrollY) + 8,
				Graphics.TOP | Graphics.LEFT);
		g
				.drawString("关于情感的世界没有", 25, 40 - (4 * scrollY)
						+ 8, Graphics.TOP | Graphics.LEFT);
		g
				.drawString("人能真的了解，所谓花", 7, 60 - (4 * scrollY)
						+ 8, Graphics.TOP | Graphics.LEFT);
		g
				.drawString("非花，物非物，爱情咒", 7, 80 - (4 * scrollY)
						+ 8, Graphics.TOP | Graphics.LEFT);
		g
				.drawString("语里看似对的事情也许", 7, 100 - (4 * scrollY)
						+ 8, Graphics.TOP | Graphics.LEFT);
		g
				.drawString("是错的，看似错的未尝", 7, 120 - (4 * scrollY)
						+ 8, Graphics.TOP | Graphics.LEFT);
		g
				.drawString("不是对的，又有哪个人", 7, 140 - (4 * scrollY)
						+ 8, Graphics.TOP | Graphics.LEFT);
		g
				.drawString("真能看破世间的红尘？", 7, 160 - (4 * scrollY)
						+ 8, Graphics.TOP | Graphics.LEFT);

		g
				.drawString("美丽的女孩却永远感觉", 7, 180 - (4 * scrollY)
						+ 8, Graphics.TOP | Graphics.LEFT);
		g
				.drawString("那么遥远。她的心到远", 7, 200 - (4 * scrollY)
						+ 8, Graphics.TOP | Graphics.LEFT);
		g
				.drawString("底给了谁，你永看不透。", 7, 220 - (4 * scrollY)
						+ 8, Graphics.TOP | Graphics.LEFT);
		g
				.drawString("唯一记住的是：时间可", 7, 240 - (4 * scrollY)
						+ 8, Graphics.TOP | Graphics.LEFT);
		g
				.drawString("以改变一切，唯一不变", 7, 260 - (4 * scrollY)
						+ 8, Graphics.TOP | Graphics.LEFT);
		g
				.drawString("的是你真诚的心……", 7, 280 - (4 * scrollY)

				+ 8, Graphics.TOP | Graphics.LEFT);

		g.drawString("[游戏规则]", 55, 300 - (4 * scrollY) + 8,
				Graphics.TOP | Graphics.LEFT);
		g.drawString("规定时间内回答女孩提", 7, 320 - (4 * scrollY)
				+ 8, Graphics.TOP | Graphics.LEFT);
		g.drawString("出的问题，获得少女日", 7, 340 - (4 * scrollY)
				+ 8, Graphics.TOP | Graphics.LEFT);
		g.drawString("记，不同的选择导致不", 7, 360 - (4 * scrollY)
				+ 8, Graphics.TOP | Graphics.LEFT);
		g.drawString("同的结果，能否获得少", 7, 380 - (4 * scrollY)
				+ 8, Graphics.TOP | Graphics.LEFT);
		g
				.drawString("女的芳心就看你的了。", 7, 400 - (4 * scrollY)
						+ 8, Graphics.TOP | Graphics.LEFT);

		g.drawString("[操作说明]", 55, 420 - (4 * scrollY) + 8,
				Graphics.TOP | Graphics.LEFT);
		g.drawString("手机键：2上8下", 7, 440 - (4 * scrollY) + 8,
				Graphics.TOP | Graphics.LEFT);
		g.drawString("      4左6右5确认", 7, 460 - (4 * scrollY) + 8,
				Graphics.TOP | Graphics.LEFT);
		g.drawString("左软键：暂停", 7, 480 - (4 * scrollY) + 8,
				Graphics.TOP | Graphics.LEFT);
		g.drawString("右软键：确认", 7, 500 - (4 * scrollY) + 8,
				Graphics.TOP | Graphics.LEFT);
	}
}
