package justinasmegames.crosswords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.crossword.AppSettings;
import app.crossword.GameScreen;
import app.crossword.MainMenu;
import game.render.CrosswordRenderer;
import game.render.GameSurfaceView;
import scene.DualFrameSprite;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void startsOnTheMenuAndNewGameOpensItsDialog() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		GameSurfaceView view = (GameSurfaceView) ((ViewGroup) MainActivity.mainView).getChildAt(0);
		// No GL thread runs here: the test plays it.
		CrosswordRenderer renderer = ReflectionHelpers.getField(view, "mRenderer");
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, 0, 0);
		for (int i = 0; i < 3; i++) {
			renderer.onDrawFrame(null);
		}
		assertEquals(3, GameScreen.screenId);
		List<String> lines = new BufferedReader(new InputStreamReader(
				activity.getAssets().open("lang/UI/" + AppSettings.language + ".txt"), "UTF-8"))
				.lines().collect(Collectors.toList());
		DualFrameSprite newGame = renderer.gameState.menu.moreButton;
		assertEquals(lines.get(4), newGame.sprite.text);
		assertFalse(MainMenu.dialogActive);

		// The button's centre in GL units, back to pixels of the display the projection uses.
		float width = Resources.getSystem().getDisplayMetrics().widthPixels;
		float height = Resources.getSystem().getDisplayMetrics().heightPixels;
		float px = (newGame.x / CrosswordRenderer.aspectRatio + 1f) / 2f * width;
		float py = (1f - newGame.y) / 2f * height;
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, px, py, 0));
		renderer.onDrawFrame(null);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, px, py, 0));
		renderer.onDrawFrame(null);
		assertTrue(MainMenu.dialogActive);
		assertSame(MainMenu.mainDialog, MainMenu.currentDialog);
	}
}
