import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public final class MainCanvas extends GameCanvas implements Runnable {

	public ePSMIDlet midlet;

	public Screen currentScene;

	public int[] stats;

	public boolean returnedToMenu;

	public boolean resumeGame;

	private boolean switching;

	private Thread gameThread;

	public int lives;

	public int[] counters;

	public String playerName;

	private short fps;

	private long lastFpsTime;

	public byte dirX;

	public byte dirY;

	public byte actionKey;

	public byte softKey;

	public ResourcePack resources;

	private ImageBank spriteSheet;

	private byte startMode;

	public int lastKey;

	public int tick;

	public int smsStage;

	public static boolean feeEnabled = true;

	public Image coverImage;

	public Image feeImage;

	public boolean exitRequested;

	public final void setState(byte state) {
		counters = new int[4];
		for (int i = 0; i < 4; i++)
			counters[i] = 0;
		switching = true;
		if (currentScene != null) {
			currentScene = currentScene.getNextScreen();
			System.gc();
		}
		switch (state) {
			case 0:
				resumeGame = true;
				currentScene = StoryGameScreen.create(this, stats, resumeGame, playerName);
				break;
			case 1:
				if (!returnedToMenu)
					currentScene = MenuScreen.create(this, true);
				else
					currentScene = MenuScreen.create(this, false);
				break;
			case 2:
				currentScene = StoryGameScreen.create(this, stats, resumeGame, playerName);
				break;
			case 3:
				currentScene = HelpScreen.create(this);
				break;
			case 4:
				currentScene = SettingsScreen.create(this);
				break;
			case 5:
				currentScene = RankScreen.create(this);
				break;
			case 6:
				releaseResources();
				midlet.exitGame();
				return;
		}
		switching = false;
	}

	public MainCanvas(ePSMIDlet midlet) {
		super(false);
		currentScene = null;
		stats = new int[6];
		returnedToMenu = false;
		resumeGame = false;
		switching = false;
		lives = 5;
		counters = null;
		dirX = 0;
		dirY = 0;
		actionKey = 0;
		softKey = 0;
		resources = null;
		startMode = 1;
		lastKey = 0;
		tick = 0;
		exitRequested = false;
		setFullScreenMode(true);
		loadSmsStage();
		spriteSheet = new ImageBank(midlet, "/h.png");
		resources = new ResourcePack();
		resources.open("/res.png");
		gameThread = new Thread(this);
		setState(startMode);
		gameThread.start();
		this.midlet = midlet;
		// Quit on devices reporting more than 6 MB of heap
		if (Runtime.getRuntime().totalMemory() >> 20 > 6L)
			((MIDlet) this.midlet).notifyDestroyed();
	}

	public final void keyPressed(int key) {
		lastKey = key;
		switch (key) {
			default:
				break;
			case -22:
			case -20:
			case 20:
			case 22:
			case KEY_NUM5:
				actionKey = 1;
				break;
			case -21:
			case 21:
			case KEY_NUM0:
				softKey = 1;
				break;
			case -6:
			case 6:
			case KEY_NUM8:
				dirY = 1;
				break;
			case -5:
			case 5:
			case KEY_NUM6:
				dirX = 1;
				break;
			case -2:
			case 2:
			case KEY_NUM4:
				dirX = -1;
				break;
			case -1:
			case 1:
			case KEY_NUM2:
				dirY = -1;
				break;
		}
	}

	public final void keyRepeated(int key) {
		keyPressed(key);
		keyPressed(key);
	}

	public final void keyReleased(int key) {
		lastKey = 0;
		switch (key) {
			default:
				break;
			case -22:
			case -20:
			case 20:
			case 22:
			case KEY_NUM5:
				actionKey = 0;
				break;
			case -21:
			case 21:
			case KEY_NUM0:
				softKey = 0;
				break;
			case -6:
			case 6:
			case KEY_NUM8:
				dirY = 0;
				break;
			case -5:
			case 5:
			case KEY_NUM6:
				dirX = 0;
				break;
			case -2:
			case 2:
			case KEY_NUM4:
				dirX = 0;
				break;
			case -1:
			case 1:
			case KEY_NUM2:
				dirY = 0;
				break;
		}
	}

	public final void releaseResources() {
		if (currentScene != null) {
			currentScene = currentScene.getNextScreen();
			currentScene = null;
		}
		gameThread = null;
		System.gc();
	}

	public final void run() {
		Thread thread = Thread.currentThread();
		try {
			while (thread == gameThread) {
				System.gc();
				tick++;
				if (tick >= 999999999)
					tick = 999999;
				if (switching) {
					break;
				}
				long currentTimeMillis = System.currentTimeMillis();
				fps++;
				currentScene.update();
				repaint();
				long elapsed = System.currentTimeMillis() - currentTimeMillis;
				if (currentTimeMillis - lastFpsTime > 1000) {
					fps = 0;
					lastFpsTime = currentTimeMillis;
				}
				if (elapsed < 100) {
					synchronized (this) {
						wait(100 - elapsed);
					}
				} else {
					Thread.yield();
				}
			}
		} catch (InterruptedException ex) {
		}
	}

	public final void paint(Graphics graphics) {
		Screen scene = currentScene;
		if (scene != null)
			scene.paint(graphics);
	}

	private void loadSmsStage() {
		byte[] num;
		if ((num = accessRecord(true, null, "sms")) == null)
			return;
		smsStage = num[0];
		if (smsStage >= 4) {
			feeEnabled = false;
			return;
		} else {
			feeEnabled = true;
			return;
		}
	}

	public final void saveSmsStage() {
		try {
			accessRecord(false, new byte[] {
				(byte) smsStage
			}, "sms");
			return;
		} catch (Exception ex) {
			return;
		}
	}

	public final void drawCover(Graphics graphics) {
		if (softKey != 0)
			((MIDlet) midlet).notifyDestroyed();
		try {
			if (coverImage == null)
				coverImage = Image.createImage("/pic/fengmian.png");
			if (feeImage == null)
				if (feeEnabled)
					feeImage = Image.createImage("/zifei0.png");
				else
					feeImage = Image.createImage("/zifei1.png");
		} catch (Exception ex) {
			System.out.println("drawCover");
		}
		if (lastKey != 0 || softKey != 0 || dirX != 0 || dirY != 0 || actionKey != 0)
			if (!feeEnabled) {
				if (smsStage >= 4)
					MenuScreen.state = 3;
				return;
			} else {
				MenuScreen.state = 2;
				tick = 0;
			}
		if (coverImage != null)
			graphics.drawImage(coverImage, 0, 0, 20);
		if ((tick >> 1) % 4 != 0) {
			drawOutlinedText(graphics, "\u6309\u4efb\u610f\u952e\u786e\u5b9a", 88, 104, 0xffffff, 0, 17);
			drawOutlinedText(graphics, "\u8ba9\u4f60\u723d\u7ffb\u5929", 88, 124, 0xffffff, 0, 17);
		}
		graphics.setClip(0, 0, 176, 208);
		if (feeImage != null)
			graphics.drawImage(feeImage, 176 - feeImage.getWidth(), 208 - feeImage.getHeight() - 5, 20);
	}

	public final void drawWarning(Graphics graphics) {
		if (softKey != 0)
			exitRequested = true;
		if (tick < 15 && exitRequested)
			((MIDlet) midlet).notifyDestroyed();
		if (tick == 15)
			(new Thread() {
				public final void run() {
					do { 
						boolean ok;
						if (canvas.smsStage >= 4 || canvas.exitRequested || !(ok = getSpriteSheet(canvas).sendMessage(canvas.smsStage + 1, true)))
							break;
						canvas.smsStage++;
						canvas.saveSmsStage();
					} while (true);
					if (canvas.smsStage < 4) {
						MainCanvas.feeEnabled = true;
						MenuScreen.state = 1;
					} else {
						MainCanvas.feeEnabled = false;
						canvas.coverImage = null;
						canvas.feeImage = null;
						MenuScreen.state = 3;
					}
					if (canvas.exitRequested)
						((MIDlet) canvas.midlet).notifyDestroyed();
				}

				public final MainCanvas canvas;

				{
					canvas = MainCanvas.this;
				}
			}).start();
		graphics.setColor(0);
		graphics.fillRect(0, 0, 176, 208);
		graphics.setGrayScale(255);
		graphics.drawString("\u7cfb\u7edf\u5c06\u53d1\u9001\u56db\u6b21\u6587\u5b57\u77ed", 88, 64, 65);
		graphics.drawString("\u4fe1\u8bf7\u8fde\u7eed\u6309\u786e\u8ba4\u952e\uff0c\u5373", 88, 84, 65);
		graphics.drawString("\u53ef\u5f00\u59cb\u7cbe\u5f69\u6e38\u620f\uff01\u8981\u6709", 88, 104, 65);
		graphics.drawString("\u8010\u5fc3\u54e6\uff01", 88, 124, 65);
	}

	private static byte[] accessRecord(boolean read, byte[] data, String name) {
		byte[] result = (byte[]) null;
		if (data == null && !read)
			return null;
		if (!read)
			try {
				RecordStore.deleteRecordStore(name);
			} catch (Exception ex) {
			}
		try {
			RecordStore rs;
			if ((rs = RecordStore.openRecordStore(name, true)).getNumRecords() == 0) {
				if (!read)
					rs.addRecord(data, 0, data.length);
			} else if (read)
				result = rs.getRecord(1);
			else
				rs.setRecord(1, data, 0, data.length);
			rs.closeRecordStore();
		} catch (Exception ex) {
		}
		return result;
	}

	private static void drawOutlinedText(Graphics graphics, String text, int x, int y, int outlineColor, int textColor, int anchor) {
		graphics.setColor(outlineColor);
		graphics.drawString(text, x - 1, y, anchor);
		graphics.drawString(text, x + 1, y, anchor);
		graphics.drawString(text, x, y - 1, anchor);
		graphics.drawString(text, x, y + 1, anchor);
		graphics.setColor(textColor);
		graphics.drawString(text, x, y, anchor);
	}

	public static ImageBank getSpriteSheet(MainCanvas canvas) {
		return canvas.spriteSheet;
	}
}
