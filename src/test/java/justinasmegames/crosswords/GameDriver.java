package justinasmegames.crosswords;

import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import game.render.CrosswordRenderer;
import game.render.GameSurfaceView;
import game.render.Hint;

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
}
