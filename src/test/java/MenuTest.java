import static org.junit.Assert.*;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** One game per JVM: the methods run in name order, from the main menu, and the last one exits. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest {

	static void back() {
		Game.press(48);
		Game.shown(MenuScreen.class);
	}

	@Test
	public void a_rowsWrapAndOpenTheirScreens() throws Exception {
		Game.start();
		Game.pay();
		Game.open(56, 2, RankScreen.class);
		back();
		Game.open(54, 3, SettingsScreen.class);
		back();
		Game.open(50, 2, HelpScreen.class); // 0 wraps to 5, then 4
		back();
		Game.press(50);
		Game.open(56, 1, StoryGameScreen.class); // 5 wraps to 0
		assertFalse(Game.canvas.resumeGame);
		Game.press(52);
		Game.press(56);
		Game.press(53); // name entry's OK
		Game.press(48);
		Game.press(53); // pause, then save and leave
		Game.open(56, 1, StoryGameScreen.class);
		assertTrue(Game.canvas.resumeGame);
		Game.press(48);
		Game.press(53);
		Game.shown(MenuScreen.class);
	}

	@Test
	public void b_helpScrollsBetween0And80() throws Exception {
		Screen help = Game.open(50, 2, HelpScreen.class);
		Game.press(50);
		assertEquals(0, Game.get(help, "scrollY"));
		Game.press(56);
		assertEquals(4, Game.get(help, "scrollY"));
		Game.press(56, 20);
		assertEquals(80, Game.get(help, "scrollY"));
		Game.press(53);
		Game.shown(MenuScreen.class);
	}

	@Test
	public void c_exitRowEndsTheGame() throws Exception {
		ePSMIDlet midlet = Game.midlet;
		Game.press(50);
		Game.press(53);
		Game.waitFor("notifyDestroyed", 5, Game::destroyed);
		assertNull(midlet.canvas);
	}
}
