/*
 * Runs one crossword puzzle: generatePuzzle lays words from a shuffled pool onto the flat,
 * row-major cells list so each new word crosses an earlier one, and rebuildIndex maps the used
 * cells by grid index into cellMap and fills the shape lists the renderer draws. handleTouch lets
 * the player select a run of cells and drop a clue-board word onto it, then records stats,
 * progress and achievements once every word is found. tick advances the clock, the hint bonus and
 * the letter animations each frame. Grid size, level, timer and word state are static, so
 * saveProgress works without an instance. A new puzzle needs buildGrid, reset, generatePuzzle and
 * rebuildIndex in that order.
 */
package app.crossword;

import android.app.Activity;

import app.game.AdManager;
import app.game.BannerShowTask;
import app.game.ShowMainViewTask;
import app.game.HideMainViewTask;
import app.game.PlayGamesManager;
import app.game.RatingPrompt;
import app.game.SubmitScoreTask;
import app.render.QuadRenderer;

import ui.Layout;

import game.render.App;
import game.render.CrosswordRenderer;
import game.render.TouchPointer;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Random;
import java.util.Vector;

import justinasmegames.crosswords.MainActivity;

import puzzle.Cell;
import puzzle.Selection;
import puzzle.Shade;
import app.collections.Category;

import strings.Messages;

import util.WordCandidate;

public class CrosswordGame {
	/**
	 * Vertices of the grid cell under the current press, or null when the press began outside any
	 * used cell or has ended.
	 */
	public float highlight[] = null;
	/**
	 * Grid height and width in cells; buildGrid adds cells row by row, so index i is at row i /
	 * columns and column i % columns.
	 */
	public static int rows = 12;
	public static int columns = 12;
	/**
	 * Tile vertices of every used cell, appended by rebuildIndex and emptied only by reset.
	 */
	public Vector<float[]> wordShapes = new Vector<>();
	/**
	 * Tile vertices of the selected run, rebuilt on each grid release and emptied when the puzzle
	 * is solved.
	 */
	public Vector<float[]> selectionShapes = new Vector<>();
	/**
	 * Letter quads of revealed cells; unsolvedShapes below holds the quads of all other used cells
	 * and is rebuilt after letters change.
	 */
	public Vector<float[]> solvedShapes = new Vector<>();
	public Vector<float[]> unsolvedShapes = new Vector<>();
	/**
	 * True when the selected run spells a found word; gates the clear button.
	 */
	public boolean wordComplete;
	public static int level;
	/**
	 * Set by updateHintState and cleared after a hint or a placed word; together with hintsLeft >
	 * 0 it gates the hint button.
	 */
	public boolean hintReady;
	/**
	 * Seconds played, plus 30 per hint; truncated to whole seconds when saved or recorded.
	 */
	public static double elapsedTime;
	public static boolean solved;
	/**
	 * All rows * columns cells in grid order; cellMap below holds only the used ones keyed by grid
	 * index, so a missing key means an unused square or an index off the grid.
	 */
	public static Vector<Cell> cells;
	public static HashMap<Integer, Cell> cellMap;
	public static Vector<Shade> words;
	/**
	 * Grid index of the cell under the current press, or -1 when there is none.
	 */
	public int selectedIndex;
	/**
	 * With lastHorizontal, remembers the previous release so that a second tap on the same shared
	 * cell flips the direction.
	 */
	public int lastSelectedIndex;
	public boolean lastHorizontal;
	/**
	 * Grows by one per minute of play when timerEnabled, capped at 9 in tick.
	 */
	public static int hintsLeft;
	public static double bonusTimer;
	public static boolean timerEnabled;
	public static int hintsUsed;

	/**
	 * Null until a grid release picks a run; the hint and word-check paths dereference it.
	 */
	public Selection selection;
	public PuzzlePanel ui;

	/**
	 * Replaces the shared static collections, so constructing another game discards the cells and
	 * words of the previous one.
	 */
	public CrosswordGame() {
		cells = new Vector<>();
		cellMap = new HashMap<>();
		words = new Vector<>();
		ui = new PuzzlePanel(this);
	}
	
	/**
	 * Handles one touch event in three passes: grid cells (skipped once solved), the screen
	 * buttons, then the clue board. Action 1 starts a press, action 2 tracks a drag through dragX
	 * and dragY, and action 3 completes it. The clue-board pass returns early on action 1 and on a
	 * drag still inside the chosen word, so the final highlight reset runs only in the other
	 * cases.
	 */
	public void handleTouch(final TouchPointer event) {
		if (!solved) {
			switch (event.action) {
				case 1:
					selectedIndex = -1;
					highlight = null;
					for (Map.Entry<Integer, Cell> entry : cellMap.entrySet()) {
						final int key = entry.getKey();
						final Cell cell = entry.getValue();
						if (cell.contains(event.eventX, event.eventY)) {
							selectedIndex = key;
							highlight = cellMap.get(selectedIndex).tile.vertices;
							break;
						}
					}
					break;

				case 2:
					if (selectedIndex > -1) {
						// Leaving the cell, as tested with a 1.5 factor, hides the highlight but
						// keeps selectedIndex, so dragging back and releasing still selects.
						if (cellMap.get(selectedIndex).containsWithin(event.dragX, event.dragY, 1.5f)) {
							highlight = cellMap.get(selectedIndex).tile.vertices;
						} else {
							highlight = null;
						}
					}
					break;

				case 3:
					if (selectedIndex > -1) {
						final Cell cell = cellMap.get(selectedIndex);
						if (cell.containsWithin(event.eventX, event.eventY, 1.5f)) {
							// Toggle vertical/horizontal selection only if multi-directional
							if (cell.shared) {
								// A shared cell keeps the previous direction on its first tap and
								// flips it only when it is tapped again right after itself.
								if (lastSelectedIndex == selectedIndex) {
									lastHorizontal = !lastHorizontal;
								}
							} else {
								// A non-shared cell belongs to one word, so it is horizontal
								// exactly when a used neighbour sits in the same row. With 12
								// columns, cell 24 is row 2, column 0, and index 23 is row 1,
								// column 11, so the row test stops that wrap from counting as a
								// neighbour.
								boolean horizontal = false;
								final int line = cellMap.get(selectedIndex).row;
								if (cellMap.get(selectedIndex - 1) != null && cellMap.get(selectedIndex - 1).row == line) {
									horizontal = true;
								} else if (cellMap.get(selectedIndex + 1) != null && cellMap.get(selectedIndex + 1).row == line) {
									horizontal = true;
								}
								lastHorizontal = horizontal;
							}

							lastSelectedIndex = selectedIndex;
							// The backward loops overwrite wordStart at each step, so it ends at
							// the lowest index of the run. With 12 columns, a vertical tap on 26
							// where 14, 26 and 38 are used and 2 and 50 are not gives wordStart 14
							// and wordLength 3.
							int wordStart = selectedIndex;
							selection = null;
							selectionShapes.clear();
							selectionShapes.add(cellMap.get(selectedIndex).tile.vertices);
							int wordLength = 1;
							if (lastHorizontal) {
								//selection along the row.
								final int row = cellMap.get(selectedIndex).row;
								for (int j = selectedIndex + 1; cellMap.get(j) != null && cellMap.get(j).row == row; j++) {
									selectionShapes.add(cellMap.get(j).tile.vertices);
									++wordLength;
								}
								for (int j = selectedIndex - 1; cellMap.get(j) != null && cellMap.get(j).row == row; j--) {
									selectionShapes.add(cellMap.get(j).tile.vertices);
									wordStart = j;
									++wordLength;
								}
							} else {
								//selection along the column.
								for (int j = selectedIndex + columns; cellMap.get(j) != null; j += columns) {
									selectionShapes.add(cellMap.get(j).tile.vertices);
									++wordLength;
								}
								for (int j = selectedIndex - columns; cellMap.get(j) != null; j -= columns) {
									selectionShapes.add(cellMap.get(j).tile.vertices);
									wordStart = j;
									++wordLength;
								}
							}

							selection = new Selection(selectedIndex, wordStart, wordLength, lastHorizontal);
							
							//see if the current word is complete.
							refreshWordComplete();
							updateHintState();
							MainActivity.vibrate(40);
						}
					}
					// Cleared on every release, whether or not it landed back on the cell.
					highlight = null;
					break;
			}
		}

		//buttons of the game screen.
		switch (event.action) {
			case 1:
				// Only one button can be pressed, and this order decides which one. Every button
				// except home is gated by game state: next only when solved, clear only when the
				// selected word is complete, and hint only when hintReady and a hint is left.
				ui.pressedButton = null;
				if (ui.homeButton.containsScaled(event.eventX, event.eventY, 1.2f)) {
					ui.pressedButton = ui.homeButton;
				} else if (solved && ui.nextButton.containsScaled(event.eventX, event.eventY, 1.2f)) {
					ui.pressedButton = ui.nextButton;
				} else if (!solved && ui.game.wordComplete && ui.clearButton.containsScaled(event.eventX, event.eventY, 1.2f)) {
					ui.pressedButton = ui.clearButton;
				} else if (!solved && ui.game.hintReady && hintsLeft > 0 && ui.hintButton.containsScaled(event.eventX, event.eventY, 1.2f)) {
					ui.pressedButton = ui.hintButton;
				}
				break;

			case 2:
				if (ui.pressedButton != null) {
					if (ui.pressedButton.containsScaled(event.dragX, event.dragY, 1.2f)) {
						ui.pressedButton.applyActive();
					} else {
						ui.pressedButton.applyIdle();
					}
				}
				break;

			case 3:
				if (ui.pressedButton != null) {
					if (ui.pressedButton.containsScaled(event.eventX, event.eventY, 1.2f)) {
						// Fires only if the release is still inside the pressed button, as tested
						// with a 1.2 factor; otherwise the press is simply dropped below.
						if (ui.pressedButton == ui.homeButton) {
							//back to the menu.
							saveProgress();
							GameScreen.screenId = 3;
							if (solved && RatingPrompt.shouldPromptReview()) {
								RatingPrompt.requestReview();
							} else {
								AdManager.showInterstitialIfDue();
							}
							((Activity) App.context).runOnUiThread(new BannerShowTask());
						} else if (ui.pressedButton == ui.clearButton) {
							ui.game.submitSelection();
						} else if (ui.pressedButton == ui.hintButton) {
							//reveal the selected cell, at a time penalty.
							final CrosswordGame game = ui.game;
							// This relies on selection being set, which holds because hintReady
							// becomes true only in updateHintState, and every call to it has a
							// selection.
							final Cell cell = cellMap.get(game.selection.anchor);
							final char letter = cell.letter = cell.solution;
							final float[] quad = cell.letterQuad = CrosswordRenderer.fontNative.glyphQuad(letter, cell.x, cell.y, cell.width * cell.scale);
							// Marking the cell revealed keeps it out of later unsolvedShapes
							// rebuilds and blocks further hints on it.
							cell.revealed = true;
							game.solvedShapes.add(quad);
							game.hintReady = false;
							// Each hint costs 30 seconds and shows the counter, which tick hides
							// again after three counts.
							elapsedTime += 30.0;
							hintsLeft--;
							hintsUsed++;
							game.ui.counter.visible = true;
							game.ui.counter.dirty = true;
							PlayGamesManager.unlockAchievement(2);
						} else if (ui.pressedButton == ui.nextButton) {
							//start the next puzzle.
							final CrosswordGame game = ui.game;
							((Activity) App.context).runOnUiThread(new HideMainViewTask());
							// Levels 0 to 3 advance by one and level 4 wraps to 0; higher levels
							// are left unchanged, so those puzzles repeat at the same level.
							if (level < 4) {
								level = level + 1;
							} else if (level == 4) {
								level = 0;
							}
							// Order matters: buildGrid makes fresh cells, reset empties the shape
							// lists that rebuildIndex appends to, generatePuzzle fills the cells,
							// and rebuildIndex indexes them.
							solved = false;
							game.buildGrid();
							game.reset();
							game.generatePuzzle();
							game.rebuildIndex();
							game.ui.counterText = "0";
							game.ui.counter.reset();
							((Activity) App.context).runOnUiThread(new ShowMainViewTask());
							if (RatingPrompt.shouldPromptReview()) {
								RatingPrompt.requestReview();
							} else {
								AdManager.showInterstitialIfDue();
							}
						}
						MainActivity.vibrate(50);
						MainActivity.playClickSound();
					}
					// Every release restores the idle look and drops the press, even when it lands
					// outside the button.
					ui.pressedButton.applyIdle();
					ui.pressedButton = null;
				}
				break;
		}

		//list of words to place.
		final ClueView board = ui.board;
		if (event.action == 1) {
			board.highlight = null;
			board.selectedWord = null;
			for (Shade word : words) {
				// A label with -2.0 in either coordinate is skipped. Otherwise the hit box reaches
				// 0.15 on each side horizontally and halfHeight vertically around the label.
				final boolean hit = word.labelX != -2.0f && word.labelY != -2.0f
						&& event.eventX > word.labelX - 0.15f && event.eventX < word.labelX + 0.15f
						&& event.eventY > word.labelY - word.halfHeight && event.eventY < word.labelY + word.halfHeight;
				// Words already found cannot be picked again.
				if (hit && !word.found) {
					board.selectedWord = word;
					board.highlight = word.background.vertices;
					return;
				}
			}
			return;
		}
		if (event.action == 2) {
			if (board.selectedWord != null && board.selectedWord.containsWithin(event.dragX, event.dragY, 1.5f)) {
				board.highlight = board.selectedWord.background.vertices;
				return;
			}
		} else {
			if (event.action != 3) {
				return;
			}
			// The release test uses the drag coordinates rather than eventX and eventY.
			if (board.selectedWord != null && board.selectedWord.containsWithin(event.dragX, event.dragY, 1.5f)) {
				if (board.game.selection == null) {
					board.gridState.show(Messages.noSelection);
				} else {
					final int length = board.selectedWord.text.length();
					final CrosswordGame game = board.game;
					final int selectedLength = game.selection.length;
					// submitSelection runs before any check. It puts a found word matching the
					// run's current letters back on the list and blanks the run, keeping only
					// shared letters whose crossing word is complete and found. So the comparison
					// below sees those kept crossings plus spaces.
					game.submitSelection();
					if (length != selectedLength) {
						// Levels 6 and above, which generatePuzzle fills with digit strings, get
						// the wrongNumber message instead of wrongWord.
						if (level >= 6) {
							board.gridState.show(Messages.wrongNumber);
						} else {
							board.gridState.show(Messages.wrongWord);
						}
					} else {
						//the word must agree with the letters left in the selection.
						final String text = board.selectedWord.text;
						// A space accepts any letter, and any other letter must equal the word at
						// the same position. A three-cell run with a kept 'A' in the middle
						// accepts CAT but rejects COT.
						int index = game.selection.start;
						boolean matches = true;
						for (int i = 0; i < text.length(); i++) {
							final char current = cellMap.get(index).letter;
							if (current != ' ' && current != text.charAt(i)) {
								matches = false;
								break;
							}
							if (game.selection.horizontal) {
								index++;
							} else {
								index += columns;
							}
						}
						if (matches) {
							final Shade word = board.selectedWord;
							index = game.selection.start;
							for (int i = 0; i < text.length(); i++) {
								// Each written letter starts the grow-and-shrink animation that
								// tick plays.
								cellMap.get(index).setLetter(text.charAt(i));
								cellMap.get(index).startAnimation();
								if (game.selection.horizontal) {
									index++;
								} else {
									index += columns;
								}
							}
							game.unsolvedShapes.clear();
							for (Cell cell : cellMap.values()) {
								if (!cell.revealed) {
									game.unsolvedShapes.add(cell.letterQuad);
								}
							}
							// Marking the word found before refreshWordComplete lets the run count
							// as complete, which enables the clear button.
							word.found = true;
							game.refreshWordComplete();
							game.hintReady = false;
							game.ui.layoutTiles();

							boolean allFound = true;
							for (Shade other : words) {
								if (!other.found) {
									allFound = false;
									break;
								}
							}
							if (allFound) {
								//puzzle solved.
								final CrosswordGame finished = board.game;
								// Setting solved stops grid input and the play clock in tick;
								// every cell then replays its animation.
								solved = true;
								finished.selectionShapes.clear();
								finished.selection = null;
								for (Cell cell : cellMap.values()) {
									cell.startAnimation();
								}
								saveProgress();
								final int seconds = (int) elapsedTime;
								final int hints = hintsUsed;
								// Stats are picked by width: 8 columns is easy, 10 is medium and
								// any other width is hard. The best time is replaced on the first
								// game of that size (games is 1 after the increment) or when this
								// time is lower.
								if (columns == 8) {
									final int games = ++StatsScreen.easyPuzzles;
									StatsScreen.easyTime += seconds;
									StatsScreen.easyHelps += hints;
									if (games <= 1 || seconds < StatsScreen.easyBestTime) {
										StatsScreen.easyBestTime = seconds;
									}
								} else if (columns == 10) {
									final int games = ++StatsScreen.mediumPuzzles;
									StatsScreen.mediumTime += seconds;
									StatsScreen.mediumHelps += hints;
									if (games <= 1 || seconds < StatsScreen.mediumBestTime) {
										StatsScreen.mediumBestTime = seconds;
									}
								} else {
									final int games = ++StatsScreen.hardPuzzles;
									StatsScreen.hardTime += seconds;
									StatsScreen.hardHelps += hints;
									if (games <= 1 || seconds < StatsScreen.hardBestTime) {
										StatsScreen.hardBestTime = seconds;
									}
								}
								// Overwrites the stats file with twelve space-separated numbers,
								// four per size in the order count, total seconds, best seconds,
								// hints. A write failure is only printed.
								final String statsPath = App.context.getFilesDir() + "/stats";
								try {
									final BufferedWriter bw = new BufferedWriter(new FileWriter(new File(statsPath)));
									bw.write(StatsScreen.easyPuzzles+" "+StatsScreen.easyTime+" "+StatsScreen.easyBestTime+" "+StatsScreen.easyHelps+" "
											+StatsScreen.mediumPuzzles+" "+StatsScreen.mediumTime+" "+StatsScreen.mediumBestTime+" "+StatsScreen.mediumHelps+" "
											+StatsScreen.hardPuzzles+" "+StatsScreen.hardTime+" "+StatsScreen.hardBestTime+" "+StatsScreen.hardHelps);
									bw.close();
								} catch (IOException ioex) {
									ioex.printStackTrace();
								}
								AdManager.adsEnabled = true;
								RatingPrompt.sessionCount++;
								RatingPrompt.promptEnabled = true;
								PlayGamesManager.unlockAchievement(1);
								PlayGamesManager.unlockAchievement(8);
								if (level == 6) {
									PlayGamesManager.unlockAchievement(3);
								}
								// Time goals are 60, 90 and 120 seconds for 8, 10 and 12 columns.
								// On 12 columns, the no-hint check runs whether or not the time
								// goal was met.
								if (columns == 8 && elapsedTime < 60.0) {
									PlayGamesManager.unlockAchievement(4);
								} else if (columns == 10 && elapsedTime < 90.0) {
									PlayGamesManager.unlockAchievement(5);
								} else if (columns == 12) {
									if (elapsedTime < 120.0) {
										PlayGamesManager.unlockAchievement(6);
									}
									if (hintsUsed < 1) {
										PlayGamesManager.unlockAchievement(7);
									}
								}
								final Activity activity = (Activity) App.context;
								activity.runOnUiThread(new SubmitScoreTask(activity, columns));
								MainActivity.vibrate(250);
							}
							// Clears the message flag so an earlier message is not left showing
							// after a correct word.
							board.gridState.ready = false;
						} else {
							if (level >= 6) {
								board.gridState.show(Messages.wrongNumber);
							} else {
								board.gridState.show(Messages.wrongWord);
							}
						}
					}
				}
				MainActivity.vibrate(50);
				MainActivity.playClickSound();
			}
			board.selectedWord = null;
		}
		// Reached on a drag that left the chosen word and on any release.
		board.highlight = null;
	}
	
	/**
	 * Advances everything by time seconds. The play clock and hint bonus run only until solved,
	 * while animations, labels and the counter keep running. When bonusTimer passes 60, one hint
	 * is added unless nine are already held, and the timer restarts from 0 either way.
	 */
	public void tick(final double time) {
		if (!solved) {
			elapsedTime += time;
			if (timerEnabled) {
				if ((bonusTimer += time) > 60) {
					if (hintsLeft < 9) {
						hintsLeft += 1;
					}
					bonusTimer = 0;
				}
			}
		}
		for (final Cell i : cellMap.values()) {
			// A letter shows at scale + 0.25 for the first 0.75 s, then shrinks linearly with
			// factor (1.5 - t) / 4 + scale: 0.1875 above scale at t = 0.75, reaching scale at 1.5.
			// Past 1.5 the quad returns to its resting size and the animation stops.
			if (i.animating) {
				i.animationTime += time;
				if (i.animationTime < 0.75f) {
					QuadRenderer.fillQuad(i.letterQuad,
							i.x, i.y,
							CrosswordRenderer.fontNative.charWidth(i.letter, (i.scale+0.25f) * i.width),
							CrosswordRenderer.fontNative.glyphHeight(i.letter, (i.scale+0.25f) * i.height));
				} else if (i.animationTime > 1.5f) {
					i.animating = false;
					i.animationTime = 0;
					QuadRenderer.fillQuad(i.letterQuad,
							i.x, i.y,
							CrosswordRenderer.fontNative.charWidth(i.letter, i.width * i.scale),
							CrosswordRenderer.fontNative.glyphHeight(i.letter, i.height * i.scale));
				} else {
					QuadRenderer.fillQuad(i.letterQuad,
							i.x, i.y,
							CrosswordRenderer.fontNative.charWidth(i.letter, i.width * (float) ((1.5 - i.animationTime) / 4.0 + i.scale)),
							CrosswordRenderer.fontNative.glyphHeight(i.letter, i.height * (float) ((1.5 - i.animationTime) / 4.0 + i.scale)));
				}
			}
		}

		ui.hintsLabel.text = String.valueOf(hintsLeft);
		ui.hintsLabel.build();

		// While visible, the counter is dirty for the part of each second after 0.4 s; once count
		// goes above 2, after three whole seconds, it is reset.
		if (ui.counter.visible) {
			ui.counter.time += time;
			ui.counter.dirty = ui.counter.time > 0.4;
			if (ui.counter.time >= 1) {
				ui.counter.count++;
				ui.counter.time = 0;
				if (ui.counter.count > 2) {
					ui.counter.reset();
				}
			}
		}
		// The element gets the counterText computed on the previous tick, so the clock text trails
		// by one frame.
		ui.counter.element.text = ui.counterText;
		ui.counter.element.build();
		final int seconds = (int) elapsedTime;
		ui.counterText = PuzzlePanel.formatTime(seconds);

		// Visible for about 0.8 s of each 1.5 s cycle: hidden once time passes 0.8, then shown
		// again and restarted when it passes 1.5.
		ui.completedLabel.time += time;
		if (ui.completedLabel.time > 1.5f) {
			ui.completedLabel.visible = true;
			ui.completedLabel.time = 0;
		} else if (ui.completedLabel.time > 0.8f) {
			ui.completedLabel.visible = false;
		}

		// A shown message stays ready until 1.25 s have accumulated; time is not reset here.
		if (ui.board.gridState.ready) {
			ui.board.gridState.time += time;
			if (ui.board.gridState.time > 1.25F){
				ui.board.gridState.ready = false;
			}
		}
	}

	/**
	 * Requires a selection. A revealed or already lettered anchor gets no hint, and an empty
	 * shared anchor always gets one. Otherwise the run needs at least two non-shared cells with at
	 * least two of them unrevealed. For a run of four with one shared cell, total is 3: one
	 * revealed gives open 1 < 2, so a hint is ready; two revealed gives 2, so none is.
	 */
	public final void updateHintState() {
		boolean blanks = false;
		hintReady = false;
		if (cellMap.get(selection.anchor).revealed) {
			//not available if the cell is solved.
		} else if (cellMap.get(selection.anchor).letter != ' ') {
			//not available if the cell already has a letter.
		} else if (cellMap.get(selection.anchor).shared) {
			//a multi-directional cell, always available.
			blanks = true;
		} else {
			//check if enough cells are available.
			int i = selection.start;
			int total = 0;
			int open = 0;
			for (int j = 0; j < selection.length; j++) {
				if (cellMap.get(i).shared == false) {
					++total;
					if (cellMap.get(i).revealed) {
						++open;
					}
				}
				if (selection.horizontal) {
					i++;
				} else {
					i += columns;
				}
			}
			//need at least two non-shared cells, more than one of them not yet revealed.
			if (total > 1 && open < total-1) {
				blanks = true;
			}
		}
		
		if (blanks) {
			hintReady = true;
		}
	}

	/**
	 * Requires a selection; the run is tested from its start, since isWordFilled reads only
	 * forward.
	 */
	public final void refreshWordComplete() {
		wordComplete = isWordFilled(selection.start, selection.horizontal);
	}

	/**
	 * Overwrites saved + AppSettings.language in the files directory. It writes a header of ten
	 * space-separated values (rows, columns, level, timerEnabled, solved, whole seconds, word
	 * count, hintsLeft, whole bonus seconds, hintsUsed), then one line per cell in grid order with
	 * seven '='-joined fields, then one line per word with its text and found flag.
	 * MenuScreen.initialized is set only after a complete write; an IOException is printed.
	 */
	public static void saveProgress() {
		final String filePath = App.context.getFilesDir() + "/saved" + AppSettings.language;

		try {
			final BufferedWriter bw = new BufferedWriter(new FileWriter(new File(filePath)));
			bw.write(rows+" "+columns+" "+level+" "+timerEnabled+" "+solved+" "+(int)elapsedTime+" "+words.size()+" "+hintsLeft+" "+((int)bonusTimer)+" "+hintsUsed);
			bw.newLine();
			for (int i = 0; i < cells.size(); i++) {
				final Cell cell = cells.get(i);
				bw.write(cell.used+"="+cell.revealed+"="+cell.shared+"="+cell.solution+"="+cell.letter+"="+cell.row+"="+cell.column);
				bw.newLine();
			}
			for (Shade word : words) {
				bw.write(word.text+" "+word.found);
				bw.newLine();
			}
			bw.close();
			MenuScreen.initialized = true;
		} catch (IOException ioex) {
			ioex.printStackTrace();
		}
	}

	/**
	 * Does nothing without a selection. It reads the run's letters and sets found to false on the
	 * first word with that text, putting it back on the board. Each cell is then blanked unless it
	 * is shared and its crossing word, located with findWordStart and isWordFilled in the other
	 * direction, is complete and found.
	 */
	public void submitSelection() {
		if (selection != null) {
			int index = selection.start;
			String name = "";
			if (selection.horizontal) {
				for (int i = 0; i < selection.length; i++) {
					name = new StringBuilder(name).append(cellMap.get(index).letter).toString();
					index++;
				}
			} else {
				for (int i = 0; i < selection.length; i++) {
					name = new StringBuilder(name).append(cellMap.get(index).letter).toString();
					index += columns;
				}
			}
			for (Shade word : words) {
				if (word.text.equals(name)) {
					word.found = false;
					break;
				}
			}
			index = selection.start;
			if (selection.horizontal) {
				for (int i = 0; i < selection.length; i++) {
					if ((!cellMap.get(index).shared) || (!isWordFilled(findWordStart(index, !selection.horizontal), !selection.horizontal))) {
						cellMap.get(index).setLetter(' ');
					}
					index++;
				}
			} else {
				for (int i = 0; i < selection.length; i++) {
					if ((!cellMap.get(index).shared) || (!isWordFilled(findWordStart(index, !selection.horizontal), !selection.horizontal))) {
						cellMap.get(index).setLetter(' ');
					}
					index += columns;
				}
			}
			//rebuild the unsolved shapes.
			unsolvedShapes.clear();
			for (Cell cell : cellMap.values()) {
				if (!cell.revealed) {
					unsolvedShapes.add(cell.letterQuad);
				}
			}
			refreshWordComplete();
			updateHintState();
			ui.layoutTiles();
		}
	}

	/**
	 * Precondition: startingIndex is a key of cellMap. horizontal true walks back along the row and
	 * false walks up the column, stopping at the first unused square.
	 */
	public final int findWordStart(final int startingIndex, final boolean horizontal) {
		int index = startingIndex;
		final int row = cellMap.get(index).row;
		if (horizontal) {
			//walk back along the row.
			while (cellMap.get(index - 1) != null && cellMap.get(index - 1).row == row) {
				index--;
			}
		} else {
			// No row test is needed here: stepping up by columns leaves the map only at an unused
			// square or above row 0.
			while (cellMap.get(index - columns) != null) {
				index -= columns;
			}
		}
		return index;
	}

	/**
	 * Reads letters forward from startingIndex to the end of the run and returns false at the
	 * first blank after it. The collected string must then equal the text of a word marked found.
	 * Nothing before startingIndex is read, so callers pass a run start.
	 */
	public final boolean isWordFilled(final int startingIndex, final boolean horizontal) {
		int index = startingIndex;
		String current = new StringBuilder("").append(cellMap.get(index).letter).toString();
		final int row = cellMap.get(index).row;
		if (!horizontal) {
			do {
				index += columns;
				if (cellMap.get(index) != null) {
					if (cellMap.get(index).letter != ' ') {
						current = new StringBuilder(current).append(cellMap.get(index).letter).toString();
					} else {
						return false;
					}
				} else {
					break;
				}
			} while (true);
		} else {
			do {
				index += 1;
				// The row test stops the walk from wrapping onto the next row.
				if (cellMap.get(index) != null && cellMap.get(index).row == row) {
					if (cellMap.get(index).letter != ' ') {
						current = new StringBuilder(current).append(cellMap.get(index).letter).toString();
					} else {
						return false;
					}
				} else {
					break;
				}
			} while (true);
		}
		for (Shade word : words) {
			if (current.equals(word.text) && word.found) {
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Builds a word pool, then repeats whole placement attempts, each starting from cleared cells,
	 * until one is accepted; it ends with words holding the placed words in shuffled order.
	 */
	public final void generatePuzzle() {
		final Random random = new Random();
		final Vector<Boolean> directions = new Vector<>();
		directions.add(true);
		directions.add(false);
		final Vector<Integer> wordStarts = new Vector<>();
		for (int i = 0; i < rows * columns; i++) {
			wordStarts.add(i);
		}
		int wordsPerLevel = 20;
		LinkedList<String> pool = new LinkedList<>();
		// Category levels take up to 50 short and 30 medium words and, on grids over 10 rows
		// except level 5, up to 20 long ones; lists below the cap are taken whole.
		if (level < 6) {
			LinkedList<String> wordList = new LinkedList<>(Category.categories.get(level).shortWords);
			Collections.shuffle(wordList);
			pool.addAll(wordList.subList(0, wordList.size() > 50 ? 50 : wordList.size()));
			wordList = new LinkedList<>(Category.categories.get(level).mediumWords);
			Collections.shuffle(wordList);
			pool.addAll(wordList.subList(0, wordList.size() > 30 ? 30 : wordList.size()));
			if (rows > 10 && level != 5) {
				wordList = new LinkedList<>(Category.categories.get(level).longWords);
				Collections.shuffle(wordList);
				pool.addAll(wordList.subList(0, wordList.size() > 20 ? 20 : wordList.size()));
			}
		} else {
			// Higher levels use 20 distinct numbers of each length: nextInt(900) + 100 gives 100
			// to 999, and the later loops give four, five and six digits the same way.
			LinkedList<String> wordList = new LinkedList<>();
			int wordsAdded = 0;
			while (wordsAdded < wordsPerLevel) {
				String nextWord = String.valueOf(random.nextInt(100 * 9) + 100);
				if (isUniqueWord(nextWord, wordList)) {
					wordList.add(nextWord);
					wordsAdded++;
				}
			}
			pool.addAll(wordList);
			wordsAdded = 0;
			wordList = new LinkedList<>();
			while (wordsAdded < wordsPerLevel) {
				String nextWord = String.valueOf(random.nextInt(9000) + 1000);
				if (isUniqueWord(nextWord, wordList)) {
					wordList.add(nextWord);
					wordsAdded++;
				}
			}
			pool.addAll(wordList);
			wordsAdded = 0;
			wordList = new LinkedList<>();
			while (wordsAdded < wordsPerLevel) {
				String nextWord = String.valueOf(random.nextInt(90000) + 10000);
				if (isUniqueWord(nextWord, wordList)) {
					wordList.add(nextWord);
					wordsAdded++;
				}
			}
			pool.addAll(wordList);
			wordsAdded = 0;
			wordList = new LinkedList<>();
			while (wordsAdded < wordsPerLevel) {
				String nextWord = String.valueOf(random.nextInt(900000) + 100000);
				if (isUniqueWord(nextWord, wordList)) {
					wordList.add(nextWord);
					wordsAdded++;
				}
			}
			pool.addAll(wordList);
		}
		// Raised to 21 only after the pool is built, so the number pool still holds 20 per length.
		if (CrosswordRenderer.aspectRatio < 0.65f) {
			wordsPerLevel = 21;
		}
		int minCount = 150;
		if (rows == 10) {
			minCount = 115;
		} else if (rows == 8) {
			minCount = 85;
		}
		boolean accepted = false;
		int index = 1;
		while (!accepted) {
			words.clear();
			for (Cell c : cells) {
				c.reset();
			}
			final LinkedList<String> unplaced = new LinkedList<>(pool);
			int newWords = 0;
			Collections.shuffle(unplaced);
			Collections.shuffle(wordStarts);
			Collections.shuffle(directions);
			// The first word goes at index 0 in a random direction; with no words yet,
			// canPlaceWord only needs it to fit. If it does not fit, it stays unplaced, and the
			// next word placed also skips the overlap rule because words is still empty.
			String nextWord = unplaced.get(0);
			boolean willFit = false;
			boolean horizontal = random.nextBoolean();
			if (canFit(nextWord, 0, horizontal)) {
				placeWord(nextWord, horizontal, 0);
				willFit = true;
			}
			if (willFit) {
				unplaced.remove(0);
				newWords++;
			}
			boolean shouldContinue = true;
			// Passes repeat until the target count is reached or a whole pass places nothing.
			while (shouldContinue) {
				int newWordsThisRound = 0;
				for (final Iterator<String> i = unplaced.iterator(); i.hasNext(); ) {
					nextWord = i.next();
					boolean containsWord = false;
					// Text already on the grid is not placed twice.
					for (final Shade j : words) {
						if (j.text.equals(nextWord)) {
							containsWord = true;
							break;
						}
					}
					if (!containsWord) {
						//pick the placement that overlaps the most existing letters.
						WordCandidate bestCandidate = null;
						// Tries every start and direction and keeps the placement that matches the
						// most existing letters. Ties keep the first one found, which varies with
						// the shuffles above.
						for (int j = 0; j < wordStarts.size(); j++) {
							int startIndex = wordStarts.get(j);
							for (int k = 0; k < directions.size(); k++) {
								horizontal = directions.get(k);
								if (canFit(nextWord, startIndex, horizontal)) {
									Vector<Integer> existingLetterLocations = new Vector<>();
									int currentLocation = startIndex;
									for (int l = 0; l < nextWord.length(); l++) {
										if (cells.get(currentLocation).solution == nextWord.charAt(l)) {
											existingLetterLocations.add(currentLocation);
										}
										if (horizontal) {
											currentLocation += 1;
										} else {
											currentLocation += columns;
										}
									}
									if (bestCandidate == null) {
										bestCandidate = new WordCandidate(nextWord, startIndex, horizontal, existingLetterLocations);
									} else if (existingLetterLocations.size() > bestCandidate.overlaps.size()) {
										bestCandidate.word = nextWord;
										bestCandidate.start = startIndex;
										bestCandidate.horizontal = horizontal;
										bestCandidate.overlaps = existingLetterLocations;
									}
								}
							}
						}
						if (bestCandidate == null) {
							willFit = false;
						} else {
							placeWord(bestCandidate.word, bestCandidate.horizontal, bestCandidate.start);
							for (int j = 0; j < bestCandidate.overlaps.size(); j++) {
								// Overlap cells are flagged shared, which later drives direction
								// toggling, hints and clearing.
								cells.get(bestCandidate.overlaps.get(j)).shared = true;
							}
							willFit = true;
						}
						if (willFit) {
							newWords++;
							newWordsThisRound++;
							i.remove();
						}
					}
					// Reaching wordsPerLevel accepts the attempt at once, whatever its score.
					if (newWords >= wordsPerLevel) {
						accepted = true;
						shouldContinue = false;
						break;
					}
				}
				if (newWordsThisRound == 0) {
					shouldContinue = false;
				}
			}

			int cellsUsed = 0;
			for (int i = 0; i < cells.size(); i++) {
				if (cells.get(i).used) {
					cellsUsed++;
				}
			}
			// Score is five per word plus one per used cell. On a 12-row grid, 18 words over 62
			// cells give 90 + 62 = 152, which meets 150.
			if (newWords*5+cellsUsed >= minCount) {
				accepted = true;
			}

			// index starts at 1 and is incremented before the test, so the bar drops after the 9th
			// attempt and every 10 after: by 5 for 12 rows, 3 for 10, and 2 otherwise.
			if (++index % 10 == 0) {
				//lower the min count threshold every 10 attempts.
				if (rows == 12) {
					minCount -= 5;
				} else if (rows == 10) {
					minCount -= 3;
				} else {
					minCount -= 2;
				}
			}
		}

		Collections.shuffle(words);
	}

	/**
	 * Writes solution letters and marks cells used along the run, with no fit check; shared flags
	 * are left to the caller.
	 */
	public final void placeWord(final String word, final boolean horizontal, int startingIndex) {
		for (int i = 0; i < word.length(); i++) {
			final char c = word.charAt(i);
			final Cell cell = cells.get(startingIndex);
			cell.used = true;
			cell.solution = c;
			if (horizontal) {
				++startingIndex;
			} else {
				startingIndex += columns;
			}
		}
		words.add(new Shade(word));
	}

	/**
	 * Bounds check before the letter rules: with 8 columns, a word of 3 starting at column 5 fits
	 * (8 <= 8), but a word of 4 does not (9).
	 */
	public final boolean canFit(final String word, final int startingIndex, final boolean horizontal) {
		final int length = word.length();
		final int row = cells.get(startingIndex).row;
		final int column = cells.get(startingIndex).column;
		boolean willFit = false;
		if (horizontal) {
			if (column + length <= columns) {
				if (canPlaceWord(word, startingIndex, horizontal)) {
					willFit = true;
				}
			}
		} else if (row + length <= rows) {
			if (canPlaceWord(word, startingIndex, horizontal)) {
				willFit = true;
			}
		}
		return willFit;
	}
	
	/**
	 * Assumes the run is in bounds, as canFit checks. The first loop accepts cells that are blank
	 * (a space) or hold the same letter, and rejects two overlaps in a row.
	 */
	public final boolean canPlaceWord(final String newWord, int startingIndex, final boolean horizontal) {
		final Vector<Integer> letters = new Vector<>();
		boolean lastLetterOccupied = false;
		int currentIndex = startingIndex;
		for (int i = 0; i < newWord.length(); i++) {
			final char newLetter = newWord.charAt(i);
			if (cells.get(currentIndex).solution == newLetter) {
				letters.add(currentIndex);
				if (lastLetterOccupied) {
					return false;
				}
				lastLetterOccupied = true;
			} else if (cells.get(currentIndex).solution != ' ') {
				return false;
			} else {
				lastLetterOccupied = false;
			}
			if (horizontal) {
				currentIndex++;
			} else {
				currentIndex += columns;
			}
		}
		// Note that startingIndex is reused below as the walking pointer.
		if (words.size() > 0) {
			//validate the word is part of at least one other word if existing words exist.
			if (letters.size() > 0) {
				//letters that are not shared with another word must not touch other words from the side.
				for (int i = 0; i < newWord.length(); i++) {
					boolean containsIndex = false;
					for (int j = 0; j < letters.size(); j++) {
						if (letters.get(j) == startingIndex) {
							containsIndex = true;
							break;
						}
					}
					// A cell that is not an overlap must have no used neighbour across the word:
					// above or below for a horizontal word, and left or right in the same row for
					// a vertical one.
					if (!containsIndex) {
						boolean tooClose = false;
						if (horizontal) {
							if (startingIndex + columns < cells.size() && cells.get(startingIndex + columns).used) {
								tooClose = true;
							} else if (startingIndex - columns >= 0 && cells.get(startingIndex - columns).used) {
								tooClose = true;
							}
						} else {
							final int line = cells.get(startingIndex).row;
							if (startingIndex + 1 < cells.size() && cells.get(startingIndex + 1).used && cells.get(startingIndex + 1).row == line) {
								tooClose = true;
							} else if (startingIndex - 1 >= 0 && cells.get(startingIndex - 1).used && cells.get(startingIndex - 1).row == line) {
								tooClose = true;
							}
						}
						if (tooClose) {
							return false;
						}
					}
					// The cell before the first letter and the one after the last must be unused,
					// so the word cannot run into a neighbouring word; this holds for overlap
					// letters too.
					if (i == 0) {
						boolean touching = false;
						if (horizontal) {
							final int line = cells.get(startingIndex).row;
							if (startingIndex - 1 >= 0 && cells.get(startingIndex - 1).used && cells.elementAt(startingIndex - 1).row == line) {
								touching = true;
							}
						} else {
							if (startingIndex - columns >= 0 && cells.elementAt(startingIndex - columns).used) {
								touching = true;
							}
						}
						if (touching) {
							return false;
						}
					} else if (i == newWord.length() - 1) {
						boolean touching = false;
						if (horizontal) {
							final int line = cells.get(startingIndex).row;
							if (startingIndex + 1 < cells.size() && cells.get(startingIndex + 1).used && cells.get(startingIndex + 1).row == line) {
								touching = true;
							}
						} else {
							if (startingIndex + columns < cells.size() && cells.get(startingIndex + columns).used) {
								touching = true;
							}
						}
						if (touching) {
							return false;
						}
					}
					if (horizontal) {
						startingIndex++;
					} else {
						startingIndex += columns;
					}
				}
			} else {
				//new word needs to overlap at least one letter.
				return false;
			}
		} else {
			//first word, always true.
		}
		return true;
	}
	
	/**
	 * Linear scan; an empty list gives true.
	 */
	public final boolean isUniqueWord(final String newWord, final LinkedList<String> existingWords) {
		boolean unique = true;
		for (final String existingWord : existingWords) {
			if (newWord.equals(existingWord)) {
				unique = false;
				break;
			}
		}
		return unique;
	}

	/**
	 * x2 is half a cell's width, so columns cells of width 2 * x2 span from -halfWidth to
	 * halfWidth. With halfWidth 1 and 8 columns, x2 is 0.125 and cell centres run from -0.875 to
	 * 0.875. Rows step downward from centerY + halfWidth - x2.
	 */
	public final void buildGrid() {
		cells.clear();
		words.clear();
		float x2 = Layout.halfWidth / (float) (columns);
		float y = Layout.centerY + Layout.halfWidth - x2;
		for (int i = 0; i < rows; i++) {
			float x = -Layout.halfWidth + x2;
			for (int j = 0; j < columns; j++) {
				cells.add(new Cell(x, y, x2, x2, i, j));
				x += x2 * 2;
			}
			y -= x2 * 2;
		}
	}

	public final void reset() {
		selection = null;
		highlight = null;
		// A game with the timer starts with one hint and one without starts with none.
		hintsLeft = timerEnabled ? 1 : 0;
		bonusTimer = 0;
		selectedIndex = -1;
		hintReady = false;
		wordComplete = false;
		elapsedTime = 0;
		hintsUsed = 0;
		lastSelectedIndex = -1;
		lastHorizontal = false;
		selectionShapes.clear();
		wordShapes.clear();
		unsolvedShapes.clear();
		solvedShapes.clear();
	}

	/**
	 * Appends to the shape lists without clearing them, so reset must run first or shapes are
	 * duplicated. Keys are grid indexes of used cells, which the neighbour walks elsewhere rely
	 * on.
	 */
	public final void rebuildIndex() {
		cellMap.clear();
		for (int i = 0; i < cells.size(); i++) {
			final Cell cell = cells.get(i);
			if (cell.used) {
				cellMap.put(i, cell);
				wordShapes.add(cell.tile.vertices);
				if (cell.revealed) {
					solvedShapes.add(cell.letterQuad);
				} else {
					unsolvedShapes.add(cell.letterQuad);
				}
			}
		}
		ui.layoutTiles();
	}
}
