/*
 * Plays real puzzles through GameDriver, finding cells and list words in CrosswordGame's static
 * state and tapping at their coordinates. It then asserts on that state, on the puzzle's labels
 * and on the files the app writes. The helpers read back a selection, find a word or a cell, and
 * flatten the visible puzzle into a string so a saved game can be compared with its restored copy.
 * Stats totals live in static fields, so freshStats zeroes them where a test needs an empty start.
 */
package app.crossword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.collections.Category;
import app.game.PlayGamesManager;
import justinasmegames.crosswords.GameDriver;
import justinasmegames.crosswords.R;
import lang.Strings;
import puzzle.Cell;
import puzzle.Selection;
import puzzle.Shade;
import scene.ToggleElement;
import strings.Messages;
import strings.UiStrings;
import ui.Layout;

/** The puzzle's jobs, played through MainActivity with taps at the elements' places. */
@RunWith(RobolectricTestRunner.class)
public class PuzzleJobsTest {
	/** The selected cells' solution letters, or with letters set, the letters they show. */
	static String read(Selection s, boolean letters) {
		String text = "";
		// Advances one index per letter across, or one whole row of columns per letter down; with
		// 8 columns, a downward selection with start 3 and length 3 visits 3, 11 and 19.
		for (int i = 0, k = s.start; i < s.length; i++, k += s.horizontal ? 1 : CrosswordGame.columns) {
			Cell cell = CrosswordGame.cells.get(k);
			text += letters ? cell.letter : cell.solution;
		}
		return text;
	}

	static Shade word(String text) {
		for (Shade word : CrosswordGame.words) {
			if (word.text.equals(text)) {
				return word;
			}
		}
		return null;
	}

	static Cell cell(boolean shared) {
		// Sorting the keys makes the pick the lowest-index matching cell whatever the map's
		// iteration order, so reruns pick the same cell; the method returns null when no cell
		// matches.
		for (int index : new TreeSet<>(CrosswordGame.cellMap.keySet())) {
			if (CrosswordGame.cellMap.get(index).shared == shared) {
				return CrosswordGame.cellMap.get(index);
			}
		}
		return null;
	}

	static void tap(GameDriver game, Cell cell) {
		game.tap(cell.x, cell.y);
	}

	static void tap(GameDriver game, Shade word) {
		game.tap(word.labelX, word.labelY);
	}

	/** Taps the list word that the selection spells. */
	static Shade place(GameDriver game, CrosswordGame puzzle) {
		// The solution letters spell the word that fits; if no list word matches, word returns
		// null and the tap throws NullPointerException.
		Shade word = word(read(puzzle.selection, false));
		tap(game, word);
		return word;
	}

	static String file(GameDriver game, String name) throws Exception {
		return new String(Files.readAllBytes(new File(game.activity.getFilesDir(), name).toPath()), "UTF-8");
	}

	/** The totals a fresh process starts with, before any stats file is read. */
	static void freshStats() throws Exception {
		// getFields lists only public fields, so only the public static ones are set to 0.
		for (Field field : StatsScreen.class.getFields()) {
			if (Modifier.isStatic(field.getModifiers())) {
				field.setInt(null, 0);
			}
		}
	}

	@Test
	public void newGameDialogStepsItsSettingsAndPlayBuildsThePuzzle() {
		GameDriver game = new GameDriver();
		MainMenu dialog = game.renderer.gameState.overlay;
		game.tap(game.renderer.gameState.menu.newGameButton);
		assertSame(MainMenu.mainDialog, MainMenu.currentDialog);
		String shown = "";
		// Seven forward taps go once round the seven categories and end on the starting label,
		// Names; eight back taps wrap from 123 to Names and stop on Animals, the category the
		// built puzzle is checked against.
		for (int i = 0; i < 7; i++) {
			game.tap(MainMenu.mainDialog.arrows.get(0));
			shown += MainMenu.mainDialog.labels.get(1).text + " ";
		}
		for (int i = 0; i < 8; i++) {
			game.tap(MainMenu.mainDialog.arrows.get(1));
			shown += MainMenu.mainDialog.labels.get(1).text + " ";
		}
		assertEquals("123 Mix Food Cities Countries Animals Names Animals Countries Cities Food Mix 123 Names Animals ", shown);
		shown = "";
		// With three sizes, three forward taps return to the start, 12 Big, after wrapping to 8;
		// four back taps wrap from 8 to 12 and leave 10 Medium, which matches the 10x10 grid
		// below.
		for (int i = 0; i < 3; i++) {
			game.tap(MainMenu.mainDialog.arrows.get(3));
			shown += dialog.gridSize + MainMenu.mainDialog.labels.get(3).text + " ";
		}
		for (int i = 0; i < 4; i++) {
			game.tap(MainMenu.mainDialog.arrows.get(2));
			shown += dialog.gridSize + MainMenu.mainDialog.labels.get(3).text + " ";
		}
		assertEquals("8Small 10Medium 12Big 10Medium 8Small 12Big 10Medium ", shown);
		game.tap(MainMenu.mainDialog.toggles.get(0));
		assertFalse(dialog.assistances);
		assertFalse(((ToggleElement) MainMenu.mainDialog.toggles.get(0)).enabled);
		// Frame 0 closes the dialog without building a puzzle, so the menu screen, 3, stays.
		game.tap(MainMenu.mainDialog.frames.get(0));
		assertFalse(MainMenu.dialogActive);
		assertEquals(3, GameScreen.screenId);

		// The dialog keeps the chosen settings, so button 0 builds the 10x10 Animals puzzle with
		// the toggle off.
		game.tap(game.renderer.gameState.menu.newGameButton);
		game.tap(MainMenu.mainDialog.buttons.get(0));
		CrosswordGame puzzle = game.renderer.gameState.puzzle;
		assertFalse(MainMenu.dialogActive);
		assertEquals(1, GameScreen.screenId);
		assertEquals(10, CrosswordGame.rows);
		assertEquals(10, CrosswordGame.columns);
		assertEquals(100, CrosswordGame.cells.size());
		assertEquals(1, CrosswordGame.level);
		assertFalse(CrosswordGame.timerEnabled);
		Category animals = Category.categories.get(1);
		int letters = 0;
		for (Shade word : CrosswordGame.words) {
			// grids up to 10 take no long words
			assertTrue(word.text, animals.shortWords.contains(word.text) || animals.mediumWords.contains(word.text));
			// Each label sits within boardHeight of the word band's centre, so layout has moved it
			// away from its -2 start.
			assertTrue(Math.abs(word.labelY - Layout.boardY) < Layout.boardHeight);
			letters += word.text.length();
		}
		assertTrue(CrosswordGame.words.size() > 5);
		// Fewer used cells than letters means that crossing words share at least one cell.
		assertTrue(CrosswordGame.cellMap.size() < letters);
		for (Cell cell : CrosswordGame.cellMap.values()) {
			assertEquals(' ', cell.letter);
		}
		assertEquals(CrosswordGame.cellMap.size(), puzzle.wordShapes.size());
		assertFalse(puzzle.ui.board.cellAnimator.glyphs.isEmpty());
		assertEquals("00:00", puzzle.ui.counter.element.text);
		assertEquals("0", puzzle.ui.hintsLabel.text);
	}

	@Test
	public void aCellTapSelectsItsWordAndAListTapNeedsASelection() {
		GameDriver game = new GameDriver();
		CrosswordGame puzzle = game.play(0, 12, true);
		Shade first = CrosswordGame.words.get(0);
		tap(game, first);
		assertTrue(puzzle.ui.board.gridState.ready);
		assertEquals(Messages.noSelection, puzzle.ui.board.gridState.style.text);
		assertFalse(first.found);

		Cell across = null;
		// Keeps the last unshared cell whose index + 1 is a used cell in the same row, so a tap on
		// it can only select across; the row check stops the end of one row from pairing with the
		// start of the next.
		for (int index : CrosswordGame.cellMap.keySet()) {
			Cell next = CrosswordGame.cellMap.get(index + 1);
			if (!CrosswordGame.cellMap.get(index).shared && next != null && next.row == CrosswordGame.cellMap.get(index).row) {
				across = CrosswordGame.cellMap.get(index);
			}
		}
		tap(game, across);
		assertTrue(puzzle.selection.horizontal);
		assertNotNull(word(read(puzzle.selection, false)));
		assertEquals(puzzle.selection.length, puzzle.selectionShapes.size());
		// a shared cell keeps the last direction on its first tap and turns on the second
		Cell shared = cell(true);
		tap(game, shared);
		Selection once = puzzle.selection;
		tap(game, shared);
		Selection twice = puzzle.selection;
		assertSame(shared, CrosswordGame.cellMap.get(once.anchor));
		assertSame(shared, CrosswordGame.cellMap.get(twice.anchor));
		assertTrue(once.horizontal);
		assertFalse(twice.horizontal);
		assertNotNull(word(read(once, false)));
		assertNotNull(word(read(twice, false)));
	}

	@Test
	public void aFittingListWordIsWrittenAndOneThatDoesNotFitShowsAMessage() {
		GameDriver game = new GameDriver();
		CrosswordGame puzzle = game.play(0, 8, true);
		tap(game, cell(false));
		Shade right = word(read(puzzle.selection, false));
		Shade wrong = null;
		// Takes the last list word whose length differs from the selection's, so it cannot fit.
		for (Shade word : CrosswordGame.words) {
			if (word.text.length() != right.text.length()) {
				wrong = word;
			}
		}
		tap(game, wrong);
		assertEquals(Messages.wrongWord, puzzle.ui.board.gridState.style.text);
		assertTrue(puzzle.ui.board.gridState.ready);
		assertFalse(wrong.found);
		// The fitting word is marked found, its letters fill the selected cells and
		// gridState.ready goes false.
		tap(game, right);
		assertTrue(right.found);
		assertEquals(right.text, read(puzzle.selection, true));
		assertFalse(puzzle.ui.board.gridState.ready);
		assertFalse(puzzle.ui.board.cellAnimator.foundGlyphs.isEmpty());

		game.tap(puzzle.ui.homeButton);
		// This puzzle's words are all 3 to 6 digits long, and a word that does not fit shows
		// wrongNumber rather than wrongWord.
		puzzle = game.play(6, 8, true);
		for (Shade word : CrosswordGame.words) {
			assertTrue(word.text, word.text.matches("[0-9]{3,6}"));
		}
		tap(game, cell(false));
		for (Shade word : CrosswordGame.words) {
			if (word.text.length() != puzzle.selection.length) {
				wrong = word;
			}
		}
		tap(game, wrong);
		assertEquals(Messages.wrongNumber, puzzle.ui.board.gridState.style.text);
	}

	@Test
	public void clearTakesTheWordOutButKeepsTheLettersOfCompleteCrossingWords() {
		GameDriver game = new GameDriver();
		CrosswordGame puzzle = game.play(0, 8, true);
		Cell shared = cell(true);
		// Tapping the shared cell before each place gives two placed words that cross at it.
		tap(game, shared);
		Shade one = place(game, puzzle);
		tap(game, shared);
		Shade two = place(game, puzzle);
		Selection selection = puzzle.selection;
		assertTrue(puzzle.wordComplete);
		// Clear takes out only the second, selected word; the first stays found, and the shared
		// cell keeps its letter because the first word still fills it.
		game.tap(puzzle.ui.clearButton);
		assertTrue(one.found);
		assertFalse(two.found);
		assertFalse(puzzle.wordComplete);
		// The expected text is blank across the selection except at the shared cell, which keeps
		// its solution letter.
		String expected = "";
		for (int i = 0, k = selection.start; i < selection.length; i++, k += selection.horizontal ? 1 : CrosswordGame.columns) {
			expected += CrosswordGame.cells.get(k) == shared ? shared.solution : ' ';
		}
		assertEquals(expected, read(selection, true));
	}

	@Test
	public void aHintRevealsTheSelectedCellForThirtySecondsAndEachMinuteBringsOne() {
		GameDriver game = new GameDriver();
		CrosswordGame puzzle = game.play(0, 8, true);
		assertEquals(1, CrosswordGame.hintsLeft);
		Cell shared = cell(true);
		tap(game, shared);
		assertTrue(puzzle.hintReady);
		double before = CrosswordGame.elapsedTime;
		// The hint reveals the selected shared cell, draws its letter with the solved shapes,
		// spends the only hint and adds about 30.4 s to the clock.
		game.tap(puzzle.ui.hintButton);
		assertTrue(shared.revealed);
		assertEquals(shared.solution, shared.letter);
		assertTrue(puzzle.solvedShapes.contains(shared.letterQuad));
		assertEquals(30.4, CrosswordGame.elapsedTime - before, 0.1);
		assertEquals(0, CrosswordGame.hintsLeft);
		assertEquals(1, CrosswordGame.hintsUsed);
		assertFalse(puzzle.hintReady);
		game.frames(1800);
		assertEquals(1, CrosswordGame.hintsLeft);
		assertEquals("1", puzzle.ui.hintsLabel.text);
	}

	@Test
	public void theLastWordSolvesThePuzzleAndNextStartsTheNextCategory() throws Exception {
		// Totals start at 0, so the stats file written after this solve holds only this puzzle.
		freshStats();
		u1.a_2.b(new Intent(), Activity.RESULT_OK);
		GameDriver game = new GameDriver();
		long scores = PlayGamesManager.smallPuzzleCount;
		// Emptied first so the achievement check below can pass only through this solve.
		x2.j_2.unlocked.clear();
		CrosswordGame puzzle = game.play(4, 8, true);
		game.solve();
		assertTrue(CrosswordGame.solved);
		assertNull(puzzle.selection);
		double time = CrosswordGame.elapsedTime;
		// Thirty more frames leave the time unchanged, so the clock stops once the puzzle is
		// solved.
		game.frames(30);
		assertEquals(time, CrosswordGame.elapsedTime, 0);
		int seconds = (int) time;
		// Twelve numbers, four per grid size (played, total seconds, best seconds, hints); this
		// 8x8 solve fills the first group with 1, its time twice, and 0.
		assertEquals("1 " + seconds + " " + seconds + " 0 0 0 0 0 0 0 0 0", file(game, "stats"));
		// The save file for the current language begins with the grid's 8 8 and ends that prefix
		// with the solve time in whole seconds.
		assertTrue(file(game, "saved" + AppSettings.language).startsWith("8 8 4 true true " + seconds + " "));
		assertEquals(scores + 1, PlayGamesManager.smallPuzzleCount);
		assertTrue(x2.j_2.unlocked.contains(game.activity.getString(R.string.achievement_welcome)));
		assertEquals(UiStrings.completed, puzzle.ui.completedLabel.element.text);
		assertEquals(UiStrings.next, puzzle.ui.nextButton.sprite.text);

		// Next clears solved, restarts the clock and builds level 0 with every word unfound, drawn
		// from category 0's short and medium lists.
		game.tap(puzzle.ui.nextButton);
		assertFalse(CrosswordGame.solved);
		assertEquals(0, CrosswordGame.level);
		assertTrue(CrosswordGame.elapsedTime < 0.5);
		assertEquals("00:00", puzzle.ui.counter.element.text);
		for (Shade word : CrosswordGame.words) {
			assertFalse(word.found);
			assertTrue(word.text, Category.categories.get(0).shortWords.contains(word.text) || Category.categories.get(0).mediumWords.contains(word.text));
		}
		new u1.c_2().e();
	}

	/** What the player sees of the puzzle. */
	static String state(CrosswordGame puzzle) {
		// Joins grid size, level, timer flag, whole seconds, hint counts and shape list sizes,
		// then each cell's flags and letters and each word with its found flag; truncating the
		// time keeps fractions of a second out of the comparison.
		String state = CrosswordGame.rows + " " + CrosswordGame.columns + " " + CrosswordGame.level + " " + CrosswordGame.timerEnabled + " "
				+ (int) CrosswordGame.elapsedTime + " " + CrosswordGame.hintsLeft + " " + CrosswordGame.hintsUsed + " "
				+ puzzle.solvedShapes.size() + " " + puzzle.unsolvedShapes.size();
		for (Cell cell : CrosswordGame.cells) {
			state += " " + cell.used + cell.revealed + cell.shared + cell.solution + cell.letter;
		}
		for (Shade word : CrosswordGame.words) {
			state += " " + word.text + word.found;
		}
		return state;
	}

	@Test
	public void theMenuButtonSavesAndContinueRestoresThePuzzleAfterARestart() {
		GameDriver game = new GameDriver();
		game.tap(game.renderer.gameState.menu.continueButton);
		assertEquals(3, GameScreen.screenId);
		CrosswordGame puzzle = game.play(2, 10, true);
		Cell shared = cell(true);
		tap(game, shared);
		// The saved puzzle holds a revealed hint, a placed word and 100 frames of time.
		game.tap(puzzle.ui.hintButton);
		place(game, puzzle);
		game.frames(100);
		game.tap(puzzle.ui.homeButton);
		assertEquals(3, GameScreen.screenId);
		assertTrue(MenuScreen.initialized);
		String saved = state(puzzle);

		// A new GameDriver starts the activity again; MenuScreen.initialized is static, so it
		// keeps its value within this JVM.
		game = new GameDriver();
		assertTrue(MenuScreen.initialized);
		game.tap(game.renderer.gameState.menu.continueButton);
		assertEquals(1, GameScreen.screenId);
		puzzle = game.renderer.gameState.puzzle;
		assertEquals(saved, state(puzzle));
		assertEquals(PuzzlePanel.formatTime((int) CrosswordGame.elapsedTime), puzzle.ui.counter.element.text);
	}

	/**
	 * Joins the twelve labels, four per grid size, each followed by |.
	 */
	static String shown(StatsScreen stats) {
		return stats.easyPuzzlesLabel.text + "|" + stats.easyTimeLabel.text + "|" + stats.easyBestTimeLabel.text + "|" + stats.easyHelpsLabel.text + "|"
				+ stats.mediumPuzzlesLabel.text + "|" + stats.mediumTimeLabel.text + "|" + stats.mediumBestTimeLabel.text + "|" + stats.mediumHelpsLabel.text + "|"
				+ stats.hardPuzzlesLabel.text + "|" + stats.hardTimeLabel.text + "|" + stats.hardBestTimeLabel.text + "|" + stats.hardHelpsLabel.text + "|";
	}

	/**
	 * Builds one size's expected labels: played count, average time, best time, then the hint
	 * count under the Strings.completed caption.
	 */
	static String size(int played, String average, String best, int hints) {
		return Strings.played + ": " + played + "|" + Strings.averageTime + ": " + average + "|" + Strings.bestTime + ": " + best + "|"
				+ Strings.completed + ": " + hints + "|";
	}

	@Test
	public void statisticsShowTheStatsFileAndZerosOnAFreshInstall() throws Exception {
		freshStats();
		GameDriver game = new GameDriver();
		game.tap(game.renderer.gameState.menu.statsButton);
		assertEquals(2, GameScreen.screenId);
		String zeros = size(0, "00:00", "00:00", 0);
		assertEquals(zeros + zeros + zeros, shown(game.renderer.gameState.stats));
		game.tap(game.renderer.gameState.stats.backButton);
		assertEquals(3, GameScreen.screenId);

		// Three small puzzles in 195 s with a best of 50 s and 2 hints, no medium ones, and one
		// big puzzle in 3725 s with 4 hints; 195 / 3 = 65 s shows as 01:05, and 3725 s shows as
		// 1:02:05 once it passes an hour.
		Files.write(new File(game.activity.getFilesDir(), "stats").toPath(), "3 195 50 2 0 0 0 0 1 3725 3725 4".getBytes());
		game = new GameDriver();
		game.tap(game.renderer.gameState.menu.statsButton);
		assertEquals(size(3, "01:05", "00:50", 2) + zeros + size(1, "1:02:05", "1:02:05", 4), shown(game.renderer.gameState.stats));
	}
}
