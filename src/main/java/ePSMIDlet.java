/*
 * MIDlet entry point. It builds the canvas once, shows it on each start, and releases its
 * resources on destroy; exitGame runs that cleanup before telling the platform the MIDlet has
 * finished.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class ePSMIDlet extends MIDlet {

	public MainCanvas canvas;

	public ePSMIDlet() {
		canvas = new MainCanvas(this);
	}

	public void startApp() throws MIDletStateChangeException {
		Display.getDisplay(this).setCurrent(canvas);
	}

	public void pauseApp() {

	}

	public void destroyApp(boolean unconditional)
			throws MIDletStateChangeException {
		canvas.releaseResources();
		// Dropping the reference lets the collection below reclaim the canvas.
		canvas = null;
		System.gc();

	}

	/*
	 * 退出游戏函数
	 */
	public final void exitGame() {
		try {
			destroyApp(true);
		} catch (MIDletStateChangeException ex) {
			System.out.println(ex.toString());
		}
		notifyDestroyed();
	}

}
