package game.render;

import android.content.Context;
import android.content.res.Resources;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

/**
 * Hosts CrosswordRenderer on a GL ES 2 surface and turns touches into queued pointer events.
 */
public class GameSurfaceView extends GLSurfaceView {
	public GameSurfaceView(Context context, CrosswordRenderer renderer) {
		super(context);
		setEGLContextClientVersion(2);
		setRenderer(renderer);
	}

	/**
	 * Pixels become GL units with the display size the renderer's projection uses: x spans
	 * plus and minus aspectRatio, y runs from 1 at the top to -1 at the bottom.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		float width = Resources.getSystem().getDisplayMetrics().widthPixels;
		float height = Resources.getSystem().getDisplayMetrics().heightPixels;
		for (int i = 0; i < event.getPointerCount(); i++) {
			int id = event.getPointerId(i);
			if (id >= App.pointers.size()) {
				continue;
			}
			TouchPointer pointer = App.pointers.get(id);
			pointer.dragX = (2f * event.getX(i) / width - 1f) * CrosswordRenderer.aspectRatio;
			pointer.dragY = 1f - 2f * event.getY(i) / height;
			if (i != event.getActionIndex()) {
				continue;
			}
			if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
				pointer.events.add(new TouchPointer.Event(true, pointer.dragX, pointer.dragY));
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP
					|| action == MotionEvent.ACTION_CANCEL) {
				pointer.events.add(new TouchPointer.Event(false, pointer.dragX, pointer.dragY));
			}
		}
		return true;
	}
}
