package game.render;

import java.util.concurrent.ConcurrentLinkedDeque;

/**
 * One finger. The view queues presses and releases on the UI thread; each frame the renderer takes
 * the oldest one into action (1 down, 2 held, 3 up, 4 released) and eventX, eventY. dragX, dragY
 * follow the finger. All positions are in GL units.
 */
public class TouchPointer {
	public final ConcurrentLinkedDeque<Event> events = new ConcurrentLinkedDeque<>();
	public int pendingEvents;
	public int action;
	public float eventX, eventY;
	public float dragX, dragY;

	public static class Event {
		public final boolean pressed;
		public final float x, y;

		public Event(boolean pressed, float x, float y) {
			this.pressed = pressed;
			this.x = x;
			this.y = y;
		}
	}
}
