/*
 * Plays one game through the story screen by reading its private fields with reflection and
 * pressing keys. Each test starts from the screen the previous one left, so the name order of the
 * methods is required. The helpers wait for narration and for each question's text to finish, then
 * move the highlight to a chosen answer. The tests check lives, name entry, pause, save and
 * resume, the good and bad pages, and the scores written to the ranking.
 */
import static org.junit.Assert.*;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * One game per JVM, played in hard mode: the methods run in name order, each from where the last
 * one left the game.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StoryTest {

	static StoryGameScreen story() {
		return (StoryGameScreen) Game.canvas.currentScene;
	}

	static Object get(String name) throws Exception {
		return Game.get(story(), name);
	}

	static void toMenu() throws Exception {
		Game.waitFor("main menu", 60, () -> Game.canvas.currentScene instanceof MenuScreen);
	}

	static void skipNarration() throws Exception {
		// Confirm is only pressed once loading is done and the narration stage 0 is showing; an
		// earlier press could land on another stage.
		Game.waitFor("narration", 20, () -> (Boolean) get("loadingDone") && get("stage").equals(0));
		Game.press(53);
		Game.waitFor("questions", 10, () -> get("stage").equals(1));
	}

	/** Waits for the three answers, then picks the row showing the answer at that original position. */
	static void answer(int original) throws Exception {
		int q = (Integer) get("questionIndex");
		Game.waitFor("answers of question " + q, 30, () -> {
			// The question on show is the entry of questionChars for the current scene at
			// questionOrder[q]. Its answers appear once charIndex has passed the whole text and no
			// choice is still pending.
			char[] text = ((char[][][]) get("questionChars"))[story().scene][((int[]) get("questionOrder"))[q]];
			return (Boolean) get("loadingDone") && (Integer) get("charIndex") >= text.length
					&& !(Boolean) get("awaitingChoice");
		});
		// choiceOrder[q] maps each shown row to an answer's original position, so the loop finds
		// the row that holds the wanted one.
		int[] rows = ((int[][]) get("choiceOrder"))[q];
		int row = 0;
		while (rows[row] != original)
			row++;
		// Down presses wrap over the three rows. For example, row 0 with the highlight on row 2
		// needs (0 - 2 + 3) % 3 = 1 press.
		Game.press(56, (row - (Integer) get("choiceIndex") + 3) % 3);
		Game.press(53);
		// The last question does not advance questionIndex, so leaving stage 1 also counts as
		// done.
		Game.waitFor("next question", 10, () -> !get("questionIndex").equals(q) || !get("stage").equals(1));
	}

	static void answer(int... originals) throws Exception {
		for (int original : originals)
			answer(original);
	}

	@Test
	public void a_settingsHardGivesFourLives() throws Exception {
		Game.start();
		Game.pay();
		Game.open(56, 3, SettingsScreen.class);
		// The first right press sets 4 lives, and the next right and left presses show that the
		// value moves to 5 and back.
		Game.press(54);
		assertEquals(4, Game.canvas.lives);
		Game.press(54);
		assertEquals(5, Game.canvas.lives);
		Game.press(52);
		assertEquals(4, Game.canvas.lives);
		Game.press(53);
		Game.shown(MenuScreen.class);
		assertEquals(4, Game.canvas.lives);
	}

	@Test
	public void b_nameEntryKeepsSixCharactersAndIgnoresEditsOnEmpty() throws Exception {
		Game.press(53);
		Game.waitFor("loading", 10, () -> (Boolean) get("loadingDone"));
		Game.press(50);
		Game.press(56); // 0 -> 36 -> backspace
		Game.press(53);
		Game.press(54); // space
		Game.press(53);
		assertEquals("", get("nameBuffer").toString());
		Game.press(54, 2); // OK, then wraps to A
		Game.press(53, 7);
		assertEquals("AAAAAA", get("nameBuffer").toString());
		Game.press(52);
		Game.press(56);
		Game.press(52, 2); // 0 -> 44 -> OK -> space -> backspace
		Game.press(53);
		Game.press(54);
		Game.press(53);
		assertEquals("AAAAA ", get("nameBuffer").toString());
		Game.press(54);
		Game.press(53);
		// State 1 follows OK, which is only reached once the name is no longer empty.
		assertEquals(1, get("state"));
	}

	@Test
	public void c_pauseResumesThenSavesThePosition() throws Exception {
		skipNarration();
		answer(1);
		// Answer position 1 in the first question is expected to leave a scene score of 2.
		assertEquals(4 - 2, get("sceneScore"));
		Game.press(48);
		// Key code 48 toggles the pause, and the third press followed by confirm saves and leaves.
		assertEquals(false, get("ready"));
		Game.press(48);
		assertEquals(true, get("ready"));
		Game.press(48);
		Game.press(53);
		toMenu();
		int[] stats = Game.canvas.stats.clone();
		stats[2] = 0; // the text position depends on timing
		assertArrayEquals(new int[] {1, 1, 0, 2, 0, 0}, stats);
		assertEquals("AAAAA ", Game.canvas.playerName);
		RankStore rank = new RankStore();
		assertEquals("AAAAA ", rank.names[0]);
		assertEquals(2, rank.scores[0]);
	}

	@Test
	public void d_continueResumesAndMovesTheEntryUp() throws Exception {
		// An entry of 20 is added first, so the resumed game's final save must move the player's
		// 2-point row above it instead of adding a second row.
		new RankStore().insertScore(20, "X");
		// One row down from row 0 is the row that resumes the saved game.
		Game.press(56);
		Game.press(53);
		assertEquals(1, get("state"));
		assertEquals(1, get("stage"));
		assertEquals(1, get("questionIndex"));
		assertEquals(2, get("sceneScore"));
		assertEquals("AAAAA ", get("playerName"));
		answer(0, 0, 0, 0, 0, 0, 0, 1, 2); // 2 + 7 * 4 + 2 + 0 = 32: the bad page
		toMenu();
		RankStore rank = new RankStore();
		assertArrayEquals(new String[] {"AAAAA ", "X", "", "", ""}, rank.names);
		assertArrayEquals(new int[] {32, 20, 0, 0, 0}, rank.scores);
	}

	@Test
	public void e_newGameGoodPageLeadsOnAndBadPageSaves() throws Exception {
		Game.press(53);
		Game.waitFor("loading", 10, () -> (Boolean) get("loadingDone"));
		// The name is entered as the single letter B before confirming with OK.
		Game.press(54);
		Game.press(53); // B
		Game.press(52, 2);
		Game.press(56);
		Game.press(53); // OK
		skipNarration();
		answer(0, 0, 0, 0, 0, 0, 0, 0, 1, 2); // 34: the good page
		Game.waitFor("scene 1", 60, () -> story().scene == 1 && get("stage").equals(0));
		skipNarration();
		// Answers in scene 1 are chosen so that the game ends and saves, and the ranking is
		// expected to keep B's 34 at the top.
		answer(2, 2, 2, 2, 2, 2, 2, 2, 2, 2);
		toMenu();
		RankStore rank = new RankStore();
		assertEquals("B", rank.names[0]);
		assertEquals(34, rank.scores[0]);
	}

	@Test
	public void f_diarySaveCountsTheSceneOnceAndTheFinalEndingSaves() throws Exception {
		Game.canvas.stats = new int[] {2, 0, 0, 40, 180, 3}; // scene 3's diary: totalScore holds its 40
		Game.open(56, 1, StoryGameScreen.class);
		Game.waitFor("the diary", 10, () -> (Boolean) get("loadingDone"));
		Game.press(48);
		Game.press(53);
		toMenu();
		// Expects 180 rather than 220, so the scene's 40 already held in totalScore is not added a
		// second time.
		assertEquals(180, new RankStore().scores[0]);
		// Same saved position with a lower total, but this time the test waits for the final
		// ending (state 2) instead of saving from the diary.
		Game.canvas.stats = new int[] {2, 0, 0, 40, 170, 3};
		Game.open(56, 1, StoryGameScreen.class);
		Game.waitFor("the final ending", 40, () -> get("state").equals(2));
		toMenu();
		RankStore rank = new RankStore();
		assertEquals("AAAAA ", rank.names[0]);
		// The ending's 170 is expected to replace the 180 entry under the same name at the top,
		// not to sit below it.
		assertEquals(170, rank.scores[0]);
	}
}
