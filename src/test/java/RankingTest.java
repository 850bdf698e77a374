/*
 * Runs one game and checks the five-row ranking kept in the "Ls" store. It covers sorted insertion
 * with the lowest row dropped, updates to a name already listed, and reloading from the store. It
 * also checks that the ranking screen shows the saved rows and that its confirm key empties the
 * table. The last test loads images, some from inside a packed file and some as plain resources.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** One game per JVM: the methods run in name order and share the "Ls" store. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RankingTest {

	@Test
	public void a_insertScoreKeepsOrderAndDropsTheFifth() throws Exception {
		Game.start();
		RankStore rank = new RankStore();
		rank.insertScore(30, "A");
		rank.insertScore(50, "B");
		rank.insertScore(30, "C");
		rank.insertScore(10, "D");
		rank.insertScore(40, "E");
		rank.insertScore(20, "F");
		// Six inserts into five rows: D's 10 is dropped, and C's 30 lands above A's equal, older
		// 30.
		assertArrayEquals(new int[] {50, 40, 30, 30, 20}, rank.scores);
		assertArrayEquals(new String[] {"B", "E", "C", "A", "F"}, rank.names);
	}

	@Test
	public void b_addScoreMovesTheNameUpAndReloadReadsIt() throws Exception {
		// F, listed at 20, is expected to move up to 45, and A and C are expected to swap places.
		// A name that is not listed, like "nobody", leaves the table unchanged even with the top
		// score.
		new RankStore().addScore(45, "F");
		new RankStore().addScore(99, "nobody");
		RankStore reloaded = new RankStore();
		assertArrayEquals(new int[] {50, 45, 40, 30, 30}, reloaded.scores);
		assertArrayEquals(new String[] {"B", "F", "E", "A", "C"}, reloaded.names);
	}

	@Test
	public void c_rankingShowsRowsAndDeletes() throws Exception {
		Game.pay();
		RankScreen screen = (RankScreen) Game.open(56, 2, RankScreen.class);
		assertEquals("B", screen.rank.names[0]);
		assertEquals(50, screen.rank.scores[0]);
		Game.press(53);
		Game.shown(MenuScreen.class);
		// The earlier confirm key emptied the ranking, so on reopening every name is the empty
		// string.
		screen = (RankScreen) Game.open(56, 2, RankScreen.class);
		assertArrayEquals(new String[] {"", "", "", "", ""}, screen.rank.names);
		Game.press(48);
		Game.shown(MenuScreen.class);
	}

	@Test
	public void d_packedAndLooseImagesLoad() throws Exception {
		Image packed = Game.canvas.resources.loadImage("pic/menu.png");
		assertEquals(66, packed.getHeight());
		// The menu image is not on the classpath on its own, so its 66-pixel height proves it came
		// out of the packed file.
		assertNull(getClass().getResource("/pic/menu.png"));
		Image loose = Game.canvas.resources.loadImage("pic/fengmian.png");
		assertEquals(176, loose.getWidth());
		// An unknown name gives null instead of throwing.
		assertNull(Game.canvas.resources.loadImage("pic/none.png"));
	}
}
