package game.render;

import android.content.Context;

import java.util.Vector;

/**
 * The activity, and the touch pointers GameSurfaceView fills and CrosswordRenderer reads. Only the
 * first pointer is tracked.
 */
public class App {
	public static Context context;
	public static Vector<TouchPointer> pointers = new Vector<>();

	static {
		pointers.add(new TouchPointer());
	}
}
