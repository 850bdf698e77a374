/*
 * Checks that key code 48 on the fee warning ends the MIDlet before the game's tick counter
 * reaches 15.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class QuitTest {

	@Test
	public void softKeyOnWarningQuits() throws Exception {
		Game.start();
		Game.press(53);
		assertEquals(2, MenuScreen.state);
		Game.press(48);
		Game.waitFor("notifyDestroyed", 5, Game::destroyed);
		assertTrue("quits before the fee messages start at tick 15", Game.canvas.tick < 15);
	}
}
