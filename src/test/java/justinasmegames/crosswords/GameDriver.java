package justinasmegames.crosswords;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import app.crossword.CrosswordGame;
import app.crossword.MainMenu;
import game.render.CrosswordRenderer;
import game.render.GameSurfaceView;
import game.render.Hint;
import puzzle.Selection;
import puzzle.Shade;

/**
 * Test helper: starts MainActivity under Robolectric and plays the GL thread (frames of 33 ms of game
 * time each) and the finger (MotionEvents sent to the GameSurfaceView).
 */
public class GameDriver {
	public final MainActivity activity;
	public final GameSurfaceView view;
	public final CrosswordRenderer renderer;

	public GameDriver() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		view = (GameSurfaceView) ((ViewGroup) MainActivity.mainView).getChildAt(0);
		renderer = ReflectionHelpers.getField(view, "mRenderer");
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, 0, 0);
		frames(3);
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) {
			renderer.frameClock.lastFrameTime = System.currentTimeMillis() - 33;
			renderer.onDrawFrame(null);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** A press and a release at a point in GL units, then enough frames for a dialog to finish opening. */
	public void tap(float x, float y) {
		float px = (x / CrosswordRenderer.aspectRatio + 1f) / 2f * Resources.getSystem().getDisplayMetrics().widthPixels;
		float py = (1f - y) / 2f * Resources.getSystem().getDisplayMetrics().heightPixels;
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, px, py, 0));
		frames(2);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, px, py, 0));
		frames(10);
	}

	public void tap(Hint element) {
		tap(element.x, element.y);
	}

	/** Opens the new-game dialog from the menu, steps its arrows to the category and size, sets the toggle and plays. */
	public CrosswordGame play(int category, int size, boolean assistances) {
		MainMenu dialog = renderer.gameState.overlay;
		tap(renderer.gameState.menu.newGameButton);
		for (int i = 0; i < 7 && dialog.selectedIndex != category; i++) {
			tap(MainMenu.mainDialog.arrows.get(1));
		}
		for (int i = 0; i < 3 && dialog.gridSize != size; i++) {
			tap(MainMenu.mainDialog.arrows.get(3));
		}
		if (dialog.assistances != assistances) {
			tap(MainMenu.mainDialog.toggles.get(0));
		}
		tap(MainMenu.mainDialog.buttons.get(0));
		return renderer.gameState.puzzle;
	}

	/** Places every word: selects its slot in the grid and taps it in the word list. */
	public void solve() {
		int columns = CrosswordGame.columns;
		for (Shade word : CrosswordGame.words) {
			String text = word.text;
			for (int start : CrosswordGame.cellMap.keySet()) {
				for (int step : new int[] {1, columns}) {
					int i = 0;
					while (i < text.length() && (step == columns || start % columns + text.length() <= columns)
							&& CrosswordGame.cellMap.containsKey(start + i * step)
							&& CrosswordGame.cellMap.get(start + i * step).solution == text.charAt(i)) {
						i++;
					}
					if (i == text.length()) {
						renderer.gameState.puzzle.selection = new Selection(start, start, i, step == 1);
					}
				}
			}
			tap(word.labelX, word.labelY);
		}
		assertTrue(CrosswordGame.solved);
	}
}
