/*
 * Title and main menu screen. A static state chooses the cover, warning or menu view. In the menu
 * view, update moves a wrapping cursor over six entries and passes the choice to the canvas as a
 * new state number. Images come from the canvas's resource pack at construction, and paint shows
 * the chosen entry by clipping one strip of a stacked menu image. A private helper reads or
 * rewrites single-record stores.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public final class MenuScreen extends Screen {

	private Image selectImage = null;
	private Image backgroundImage = null;
	/**
	 * Stays 0 in this class, so every menu entry can be chosen.
	 */
	private byte supported = 0;
	private Image menuImage = null;
	public MainCanvas owner = null;
	private Rect clip;
	/**
	 * Shared by all instances; the constructor sets it to 3 (menu) when fees are off and to 1
	 * (cover) otherwise, and update acts only in state 3.
	 */
	public static short state = 0;
	/**
	 * Current menu entry, wrapped to 0..5 by update.
	 */
	private int menuIndex = 0;


	private MenuScreen(MainCanvas canvas, boolean support) {// 菜单构造函数
		RankStore rank = new RankStore();
		if (!MainCanvas.feeEnabled) {
			state = 3;
		} else {
			state = 1;
		}
		loadRank();
		owner = canvas;
		clip = new Rect(0, 0, 0, 0);
		menuImage = owner.resources.loadImage("pic/start.png");
		selectImage = owner.resources
				.loadImage("pic/select.png");
		backgroundImage = owner.resources
				.loadImage("pic/fengmian.png");
		menuImage = owner.resources.loadImage("pic/menu.png");
	}

	public static Screen create(MainCanvas canvas, boolean support) {
		return new MenuScreen(canvas, support);
	}

	public final void update()// 游戏菜单操作
	{
		switch (state) {
		case 0:
			break;
		case 1:
			break;
		case 2:
			break;
		case 3: {// 主菜单
			if (owner.dirY == 1) {
				menuIndex++;
				owner.dirY = 0;
			}
			if (owner.dirY == -1) {
				menuIndex--;
				owner.dirY = 0;
			}
			if (owner.dirX != 0) {
				menuIndex += owner.dirX;
				owner.dirX = 0;
			}
			// Wraps both ways: stepping past 5 returns to 0, and stepping below 0 goes to 5.
			if (menuIndex > 5) {
				menuIndex = 0;
			}
			if (menuIndex < 0) {
				menuIndex = 5;
			}
			// Entries map to canvas states: 0 to 2 (after clearing resumeGame), 1 to 0, 2 to 5, 3
			// to 4, 4 to 3 and 5 to 6; clearing actionKey makes one press select once.
			if (menuIndex == 0 && supported == 0 && owner.actionKey != 0) {

				owner.resumeGame = false;
				owner.actionKey = 0;
				owner.setState((byte) 2);
			}
			if (menuIndex == 1 && supported == 0 && owner.actionKey != 0) {

				owner.actionKey = 0;
				owner.setState((byte) 0);
			}
			if (menuIndex == 4 && supported == 0 && owner.actionKey != 0) {
				owner.actionKey = 0;
				owner.setState((byte) 3);
			}
			if (menuIndex == 3 && supported == 0 && owner.actionKey != 0) {
				owner.actionKey = 0;
				owner.setState((byte) 4);
			}
			if (menuIndex == 2 && supported == 0 && owner.actionKey != 0) {
				owner.actionKey = 0;
				owner.setState((byte) 5);
			}
			if (menuIndex == 5 && supported == 0 && owner.actionKey != 0) {
				owner.actionKey = 0;
				owner.setState((byte) 6);
			}

			break;
		}

		default:
			break;
		}
	}

	public final void paint(Graphics g) {
		g.setColor(0xffffff);
		g.fillRect(0, 0, 176, 208);
		switch (state) {
		case 0:
			break;
		case 1:
			owner.drawCover(g);
			break;
		case 2:
			owner.drawWarning(g);
			break;
		case 3: {
			// 菜单条菜单选择
			g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
			// The fee image is loaded on first use and cached on the canvas; if loading fails it
			// stays null, is not drawn, and is tried again on the next paint.
			if (owner.feeImage == null) {
				try {
					owner.feeImage = Image.createImage("/zifei1.png");
				} catch (Exception exception) {
				}
			}

			g.setClip(0, 0, 176, 208);
			if (owner.feeImage != null) {
				// Anchored at the bottom-right corner, five pixels above the bottom edge.
				g
						.drawImage(owner.feeImage, 176
								- owner.feeImage.getWidth(), 208
								- owner.feeImage.getHeight() - 5,
								Graphics.TOP | Graphics.LEFT);
			}
			// The top half of the selection image is shown at (112, 150).
			clip.set(0, 0, selectImage.getWidth(),
					selectImage.getHeight() / 2);
			DrawUtil.drawInClip(g, selectImage, clip, 112, 150);
			// Each entry is a strip one sixth of the image high, chosen by an offset of 11 pixels
			// per entry; for entry 2 the strip starting at row 22 is drawn at y 152.
			clip.set(0, 11 * menuIndex, menuImage.getWidth(), menuImage
					.getHeight() / 6);
			DrawUtil.drawInClip(g, menuImage, clip, 120, 150 + 2);

		}

		default:
			break;
		}
	}

	public final Screen getNextScreen() {// 获得下一画面
		return null;
	}

	private void loadRank() {// 读取"rank"记录
		byte[] bytes;
		// A missing or unreadable record leaves nothing to do, and errors are swallowed.
		if ((bytes = accessRecord(true, null, "rank")) != null) {
			try {
				ByteArrayInputStream input = new ByteArrayInputStream(bytes);
				DataInputStream dataIn = new DataInputStream(input);
				dataIn.readBoolean();
				input.close();
				dataIn.close();
			} catch (Exception ex) {
			}
		}

	}

	// read为true时读取记录，否则写入data
	private static byte[] accessRecord(boolean read, byte[] data, String name) {
		// With read true, returns record 1, or null when the store is empty. With read false,
		// rewrites the store with data and returns null. Errors are swallowed.
		byte[] record = null;
		if (data == null && !read) {
			return null;
		}
		// Writing deletes the store first, so the reopened store is empty and the data goes in
		// through addRecord as the first record.
		if (!read) {
			try {
				RecordStore.deleteRecordStore(name);
			} catch (Exception exception) {
			}
		}
		try {
			RecordStore recordStore;
			if ((recordStore = RecordStore.openRecordStore(name, true))
					.getNumRecords() == 0) {
				if (!read) {
					recordStore.addRecord(data, 0, data.length);
				}
			} else if (read) {
				record = recordStore.getRecord(1);
			} else {
				recordStore.setRecord(1, data, 0, data.length);
			}
			recordStore.closeRecordStore();
		} catch (Exception exception) {
		}
		return record;
	}
}
