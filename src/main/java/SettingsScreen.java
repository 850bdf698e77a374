/*
 * Difficulty screen. Horizontal keys switch between two levels, and update writes the chosen level
 * into the canvas's lives on every frame: five for normal and four for hard. Either the soft key
 * or the action key returns to the menu.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class SettingsScreen extends Screen {

	public MainCanvas owner = null;

	private int level;// 更换游戏难度
	private int selChoice;

	private SettingsScreen(MainCanvas canvas) {// 构造函数

		owner = canvas;
	}

	public static Screen create(MainCanvas canvas) {
		return new SettingsScreen(canvas);
	}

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
		if (owner.dirX != 0) {
			level += owner.dirX;
			owner.dirX = 0;
		}
		// Wraps, so any horizontal press switches between 0 and 1.
		if (level > 1) {
			level = 0;
		}
		if (level < 0) {
			level = 1;
		}
		if (selChoice > 1) {
			selChoice = 0;
		}
		if (level < 0) {
			selChoice = 1;
		}
		owner.lives = 5 - level;
	}

	public final void paint(Graphics g) {

		g.setColor(0xBED2F4);
		g.fillRect(0, 0, 176, 208);
		g.setColor(0x000000);
		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		g.setColor(0, 13, 45);
		g.drawString("游戏设置", 70, 35, Graphics.TOP
				| Graphics.LEFT);

		g.setColor(0, 0, 0);
		g.drawString("难度:", 35, 80, Graphics.TOP | Graphics.LEFT);
		g.drawString("普通", 85, 80, Graphics.TOP | Graphics.LEFT);
		g.drawString("困难", 125, 80, Graphics.TOP | Graphics.LEFT);

		g.setColor(0, 0, 0);
		// The highlight box sits at x 85 or 125, framing the label drawn at that x.
		g
				.drawRect(80 + (level * 40) + 5, 79,
						31, 18);

		g.drawString("确定", 0, 180, Graphics.TOP | Graphics.LEFT);

		g.drawString("返回",
				176
						- g.getFont().stringWidth("返回"),
				180, Graphics.TOP | Graphics.LEFT);
	}
}
