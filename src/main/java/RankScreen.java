/*
 * Shows the five-entry score table that RankStore loads when this screen is built. The soft key
 * returns to the menu, and the action key first deletes the stored table. Because the arrays are
 * read once in the constructor, a deletion does not change what this instance shows.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class RankScreen extends Screen {

	public MainCanvas owner = null;
	private Image rankImage;// 标题图片
	public RankStore rank;

	private RankScreen(MainCanvas canvas) {// 构造函数
		owner = canvas;
		rankImage = owner.resources
				.loadImage("pic/paihang.png");
		rank = new RankStore();

	}

	public static Screen create(MainCanvas canvas) {
		return new RankScreen(canvas);
	}

	public final void update() {
		if (owner.softKey != 0) {
			owner.returnedToMenu = true;
			owner.softKey = 0;
			owner.setState((byte) 1);
		}
		if (owner.actionKey != 0) {
			RankStore.deleteStore();
			owner.returnedToMenu = true;
			owner.actionKey = 0;
			owner.setState((byte) 1);
		}
	}

	public final void paint(Graphics g) {
		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));// 设置字体
		int[] loveIndex = new int[5];// 感情指数
		int[] scores = rank.scores;// 记录排行
		String[] names = rank.names;// 记录姓名
		for (int i = 0; i < scores.length; i++) {
			// Stored scores are halved for display, so 150 shows as 75%. loveIndex has five slots,
			// matching RankStore's five entries.
			loveIndex[i] = scores[i] / 2;
		}
		// Releases the store opened by the RankStore constructor; the arrays read earlier stay
		// usable.
		rank.close();

		g.setColor(0xBED2F4);
		g.fillRect(0, 0, 176, 208);
		g.setColor(0x0, 0x0, 0x0);

		g.drawImage(rankImage, (176 - rankImage.getWidth()) >> 1, 10,
				Graphics.TOP | Graphics.LEFT);
		g.drawString("名次", 10, 40, Graphics.TOP | Graphics.LEFT);
		g.drawString("姓名", 60, 40, Graphics.TOP | Graphics.LEFT);
		g.drawString("感情指数", 110, 40, Graphics.TOP | Graphics.LEFT);
		g.drawString("删除记录", 7, 180, Graphics.TOP | Graphics.LEFT);
		g.drawString("返回",
				176
						- g.getFont().stringWidth("返回"),
				180, Graphics.TOP | Graphics.LEFT);
		// Rows are 20 pixels apart, starting at y 80; names are right-aligned at x 75 and
		// percentages at x 156.
		for (byte i = 0; i < scores.length; i++) {
			g.setColor(0x0, 0x0, 0x0);
			g.drawString(loveIndex[i] + "%", 156, 80 + i * 20, Graphics.TOP
					| Graphics.RIGHT);
			g.drawString(names[i], 75, 80 + i * 20, Graphics.TOP
					| Graphics.RIGHT);
		}
		// Rank numbers 1 to 5 are drawn for all five rows, whatever data is stored.
		for (byte i = 0; i < 5; i++) {
			g.setColor(0x0, 0x0, 0x0);
			g.drawString(i + 1 + "", 20, 80 + i * 20, Graphics.TOP
					| Graphics.LEFT);
		}
	}
}
