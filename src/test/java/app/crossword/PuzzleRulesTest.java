/*
 * Calls the crossword rules directly on the puzzle that a fresh GameDriver builds. The tests cover
 * where a word may be placed, when a hint is ready, how the timer adds hints, how saved progress
 * round-trips through the save file, how times are formatted, and how the word band spreads words
 * over strips. Rows, columns, cells, words and the timer fields are static on CrosswordGame. Each
 * test therefore sets the values it relies on, and the grid helper resizes the shared grid before
 * any words are placed.
 */
package app.crossword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.TreeMap;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import game.render.CrosswordRenderer;
import justinasmegames.crosswords.GameDriver;
import puzzle.Cell;
import puzzle.Selection;
import puzzle.Shade;
import ui.Layout;

/** The rules the puzzle's jobs rest on, called directly on the game MainActivity starts. */
@RunWith(RobolectricTestRunner.class)
public class PuzzleRulesTest {
	static CrosswordGame grid(GameDriver game, int size) {
		// The grid is static, so every later caller sees the size that was set last.
		CrosswordGame puzzle = game.renderer.gameState.puzzle;
		// Rows and columns must be set before buildGrid so that the new grid takes this size.
		CrosswordGame.rows = CrosswordGame.columns = size;
		puzzle.buildGrid();
		return puzzle;
	}

	@Test
	public void aWordFitsInsideTheGridAcrossOneLetterWithoutSideContactOrTouchingEnds() {
		CrosswordGame puzzle = grid(new GameDriver(), 8);
		// Indexes run row by row on the 8-wide grid. Index 5 is row 0, column 5, so CAT across
		// fills columns 5 to 7. From 6 it would need column 8. Down from 40 (row 5) it fills rows
		// 5 to 7, while from 48 it would need row 8.
		assertTrue(puzzle.canFit("CAT", 5, true));
		assertFalse(puzzle.canFit("CAT", 6, true));
		assertTrue(puzzle.canFit("CAT", 40, false));
		assertFalse(puzzle.canFit("CAT", 48, false));
		// CAT takes row 3, columns 5 to 7 (cells 29 to 31), and OWL takes row 5, columns 0 to 2
		// (cells 40 to 42). The empty-grid checks above show that a first word needs no crossing.
		puzzle.placeWord("CAT", true, 29);
		puzzle.placeWord("OWL", true, 40);
		assertFalse(puzzle.canFit("DOG", 16, true)); // crosses nothing
		assertFalse(puzzle.canFit("COT", 29, true)); // another letter in a used cell
		assertFalse(puzzle.canFit("OWLS", 40, true)); // two crossed letters in a row
		assertFalse(puzzle.canFit("LOG", 42, true)); // starts right after a word
		assertFalse(puzzle.canFit("ARC", 27, true)); // ends right before a word
		// E at row 4, column 7 is not beside O at row 5, column 0
		assertTrue(puzzle.canFit("TEN", 31, false));
		// BAT down from 22 covers cells 22, 30 and 38, so its A lands on the A of CAT at 30.
		assertTrue(puzzle.canFit("BAT", 22, false));
		puzzle.placeWord("BAT", false, 22);
		assertFalse(puzzle.canFit("ITS", 23, false)); // I beside B
	}

	@Test
	public void aHintNeedsAnEmptySharedCellOrTwoOpenCellsAndEachMinuteAddsOneUpToNine() {
		CrosswordGame puzzle = grid(new GameDriver(), 8);
		puzzle.placeWord("CAT", true, 0);
		puzzle.placeWord("COW", false, 0);
		// Cell 0 is where CAT across and COW down meet; it is marked shared, and the index is
		// rebuilt after the change.
		CrosswordGame.cells.get(0).shared = true;
		puzzle.rebuildIndex();
		String ready = "";
		// While the shared cell is empty, a selection anchored at each of CAT's three cells is
		// ready: true three times.
		for (int anchor = 0; anchor < 3; anchor++) {
			puzzle.selection = new Selection(anchor, 0, 3, true);
			puzzle.updateHintState();
			ready += puzzle.hintReady + " ";
		}
		// After cell 2 is revealed, anchors 1 and 2 are no longer ready. Once the shared cell
		// holds C, anchor 0 is not ready either, which gives the three falses.
		CrosswordGame.cells.get(2).revealed = true;
		puzzle.selection = new Selection(1, 0, 3, true);
		puzzle.updateHintState();
		ready += puzzle.hintReady + " ";
		puzzle.selection = new Selection(2, 0, 3, true);
		puzzle.updateHintState();
		ready += puzzle.hintReady + " ";
		CrosswordGame.cells.get(0).setLetter('C');
		puzzle.selection = new Selection(0, 0, 3, true);
		puzzle.updateHintState();
		ready += puzzle.hintReady;
		assertEquals("true true true false false false", ready);

		CrosswordGame.solved = false;
		CrosswordGame.timerEnabled = true;
		CrosswordGame.hintsLeft = 8;
		CrosswordGame.bonusTimer = 0;
		// 59 seconds add nothing. The next 2 seconds pass the first minute and add one hint (8 to
		// 9). A further 61 seconds leave the count capped at 9, and with the timer off no hint is
		// added.
		puzzle.tick(59);
		assertEquals(8, CrosswordGame.hintsLeft);
		puzzle.tick(2);
		assertEquals(9, CrosswordGame.hintsLeft);
		puzzle.tick(61);
		assertEquals(9, CrosswordGame.hintsLeft);
		CrosswordGame.timerEnabled = false;
		CrosswordGame.hintsLeft = 0;
		puzzle.tick(61);
		assertEquals(0, CrosswordGame.hintsLeft);
	}

	@Test
	public void aSavedPuzzleReadsBackToTheSameFile() throws Exception {
		GameDriver game = new GameDriver();
		CrosswordGame puzzle = grid(game, 10);
		CrosswordGame.level = 3;
		CrosswordGame.timerEnabled = true;
		puzzle.reset();
		// The puzzle is generated at size 10 and level 3, and every shared cell is then filled and
		// revealed, so the save also records revealed letters.
		puzzle.generatePuzzle();
		puzzle.rebuildIndex();
		for (Cell cell : CrosswordGame.cellMap.values()) {
			if (cell.shared) {
				cell.letter = cell.solution;
				cell.revealed = true;
			}
		}
		CrosswordGame.cellMap.values().iterator().next().setLetter('Q');
		CrosswordGame.words.get(1).found = true;
		CrosswordGame.solved = true;
		CrosswordGame.elapsedTime = 75.6;
		CrosswordGame.hintsLeft = 3;
		CrosswordGame.bonusTimer = 12.4;
		CrosswordGame.hintsUsed = 2;
		CrosswordGame.saveProgress();
		File file = new File(game.activity.getFilesDir(), "saved" + AppSettings.language);
		String saved = new String(Files.readAllBytes(file.toPath()), "UTF-8");
		// The header takes the values set above. Elapsed 75.6 and bonus 12.4 come out as 75 and
		// 12, so fractions are dropped.
		assertTrue(saved.startsWith("10 10 3 true true 75 " + CrosswordGame.words.size() + " 3 12 2\n"));

		// The size and level are changed first so that loading has to restore them from the file.
		// continueSavedGame is private and is reached by reflection.
		CrosswordGame.rows = CrosswordGame.columns = 8;
		CrosswordGame.level = 0;
		puzzle.buildGrid();
		ReflectionHelpers.callInstanceMethod(game.renderer, "continueSavedGame", ClassParameter.from(CrosswordGame.class, puzzle));
		CrosswordGame.saveProgress();
		// Saving the loaded state again must reproduce the file byte for byte.
		assertEquals(saved, new String(Files.readAllBytes(file.toPath()), "UTF-8"));
	}

	@Test
	public void formatTimeShowsMinutesAndSecondsAndHoursOnlyWhenThereAreAny() {
		String shown = "";
		// Minutes and seconds are always two digits. The hours field appears from 3600 on and is
		// not padded: 3725 gives 1:02:05 and 36001 gives 10:00:01.
		for (int seconds : new int[] {0, 9, 65, 3599, 3600, 3725, 36001}) {
			shown += PuzzlePanel.formatTime(seconds) + " ";
		}
		assertEquals("00:00 00:09 01:05 59:59 1:00:00 1:02:05 10:00:01 ", shown);
	}

	/** Lays out n words, the first one found, and gives the number of words on each strip, top first. */
	static String strips(PuzzlePanel ui, int n) {
		CrosswordGame.words = new Vector<>();
		for (int i = 0; i < n; i++) {
			CrosswordGame.words.add(new Shade("W" + i, i == 0));
		}
		ui.layoutTiles();
		// The map is keyed by label height in reverse order, so the top strip, with the largest y,
		// is listed first.
		TreeMap<Float, Integer> strips = new TreeMap<>(Collections.reverseOrder());
		float last = 1;
		for (Shade word : CrosswordGame.words) {
			// The layout must place words from the top down and keep every label on the board and
			// within the screen width.
			assertTrue(word.labelY <= last);
			assertTrue(Math.abs(word.labelY - Layout.boardY) < Layout.boardHeight);
			assertTrue(Math.abs(word.labelX) < CrosswordRenderer.aspectRatio);
			strips.merge(last = word.labelY, 1, Integer::sum);
		}
		// With one found word there are always two found glyphs. The glyph total is 2n−2 plus one
		// extra per word beyond ten; for example, 17 words give 32 + 7 = 39.
		assertEquals(2, ui.board.cellAnimator.foundGlyphs.size());
		assertEquals(2 * n - 2 + (n > 10 ? n - 10 : 0), ui.board.cellAnimator.glyphs.size());
		return strips.values().toString();
	}

	@Test
	public void theWordBandSpreadsTheWordsOverStripsByTheirCountAndTheScreen() {
		PuzzlePanel ui = new GameDriver().renderer.gameState.puzzle.ui;
		// At the default aspect ratio, 10 words fall into 4 strips and 17 words into 5, with the
		// fuller strips at the bottom.
		assertEquals("[2, 2, 3, 3]", strips(ui, 10));
		assertEquals("[3, 3, 3, 4, 4]", strips(ui, 17));
		float aspectRatio = CrosswordRenderer.aspectRatio;
		// A narrow screen (ratio 0.6) needs more strips: 5 words get one strip each and 20 words
		// take 7. The static ratio is put back afterwards for the other tests.
		CrosswordRenderer.aspectRatio = 0.6f;
		assertEquals("[1, 1, 1, 1, 1]", strips(ui, 5));
		assertEquals("[2, 3, 3, 3, 3, 3, 3]", strips(ui, 20));
		CrosswordRenderer.aspectRatio = aspectRatio;
	}
}
