/*
 * Plays the purchase check twice in one game. The first confirm is answered unpaid, so the game
 * returns to the cover and saves nothing. The second is paid, so it records the purchase and
 * clears the fee flag.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class PurchaseTest {

	@Test
	public void unpaidReturnsToCoverThenPaidOpensMenu() throws Exception {
		Game.start();
		Game.press(53);
		assertEquals(2, MenuScreen.state);
		Game.waitFor("cover after the failed message", 5, () -> MenuScreen.state == 1);
		assertTrue(MainCanvas.feeEnabled);
		assertNull(Game.record("sms"));

		Image feeOn = Game.canvas.feeImage;
		Game.pay();
		// After paying, the "sms" store's first record holds the single byte 4.
		assertArrayEquals(new byte[] {4}, Game.record("sms"));
		assertFalse(MainCanvas.feeEnabled);
		Game.shown(MenuScreen.class);
		Game.waitFor("the fee-off badge", 5, () -> Game.canvas.feeImage != null && Game.canvas.feeImage != feeOn);

		// The next start reads the record and opens the menu at once.
		MainCanvas.feeEnabled = true;
		// Putting back the values from before the purchase means that only the new canvas's
		// constructor can make the two assertions below pass.
		MenuScreen.state = 1;
		MainCanvas next = new MainCanvas(Game.midlet);
		next.releaseResources();
		assertFalse(MainCanvas.feeEnabled);
		assertEquals(3, MenuScreen.state);
	}
}
