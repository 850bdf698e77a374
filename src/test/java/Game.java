import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;

import javax.microedition.rms.RecordStore;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the game in MicroEmulator's headless host, once per JVM (each test class has its own),
 * and plays it as a player does.
 */
public final class Game {

	public static ePSMIDlet midlet;

	public static MainCanvas canvas;

	/** Starts the game and waits for the cover's first paint, which loads the fee badge. */
	public static void start() throws Exception {
		Headless.main(new String[] {"--appclassloader", "system", "ePSMIDlet"});
		midlet = (ePSMIDlet) MIDletBridge.getCurrentMIDlet();
		canvas = midlet.canvas;
		waitFor("the cover", 10, () -> canvas.feeImage != null);
	}

	/** Holds a key for about 250 ms, as the game samples held keys once a frame. */
	public static void press(int key) {
		canvas.keyPressed(key);
		sleep(250);
		canvas.keyReleased(key);
		sleep(150);
	}

	/** Moves from menu row 0 with the key, confirms, and checks the screen that opens. */
	public static Screen open(int key, int times, Class<?> expected) {
		press(key, times);
		press(53);
		return shown(expected);
	}

	/** Checks the screen that MainCanvas shows now. */
	public static Screen shown(Class<?> expected) {
		assertSame(expected, canvas.currentScene.getClass());
		return canvas.currentScene;
	}

	public static void press(int key, int times) {
		for (int i = 0; i < times; i++)
			press(key);
	}

	public static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException ex) {
			throw new RuntimeException(ex);
		}
	}

	public interface Check {
		boolean ok() throws Exception;
	}

	/** Waits until the check holds; fails after the given seconds. */
	public static void waitFor(String what, int seconds, Check check) throws Exception {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (!check.ok()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting for " + what);
			sleep(50);
		}
	}

	/** Passes the purchase check with the billing stand-in set to paid, and waits for the menu. */
	public static void pay() throws Exception {
		ImageBank.paid = true;
		press(53);
		waitFor("main menu", 10, () -> MenuScreen.state == 3);
	}

	/** Reads a field of one of the game's objects, private ones included. */
	public static Object get(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	public static byte[] record(String store) throws Exception {
		RecordStore rs = RecordStore.openRecordStore(store, true);
		byte[] data = rs.getNumRecords() == 0 ? null : rs.getRecord(1);
		rs.closeRecordStore();
		return data;
	}

	public static boolean destroyed() {
		return MIDletBridge.getCurrentMIDlet() != midlet;
	}
}
