/*
 * Starts the game and checks that it opens on its cover with the fee flag set, and that key code
 * 48 there ends the MIDlet.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class CoverTest {

	@Test
	public void coverShowsAndSoftKeyQuits() throws Exception {
		Game.start();
		assertEquals(1, MenuScreen.state);
		assertTrue(MainCanvas.feeEnabled);
		assertEquals(208, Game.canvas.coverImage.getHeight()); // /pic/fengmian.png
		Game.press(48);
		Game.waitFor("notifyDestroyed", 5, Game::destroyed);
	}
}
