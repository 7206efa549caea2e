package game.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Loads textures on the GL thread and keeps their ids by name.
 */
public class Assets {
	public static HashMap<String, Integer> ids;

	public static void loadAtlas(Context context, int drawableId, HashMap<String, Integer> into, String key) {
		into.put(key, loadTexture(context, drawableId));
	}

	public static int loadTexture(Context context, int drawableId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = false;
		return upload(BitmapFactory.decodeResource(context.getResources(), drawableId, options));
	}

	/** Loads an image from the assets, e.g. "fonts/default.webp"; 0 if it cannot be read. */
	public static int loadTexture(Context context, String path) {
		try (InputStream in = context.getAssets().open(path)) {
			return upload(BitmapFactory.decodeStream(in));
		} catch (IOException e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * {u0, u1, v0, v1} of frame f in a grid of columns x rows, counted row by row from the top
	 * left. For example (2, 4, 4) gives {0, 0.5, 0.5, 0.75}.
	 */
	public static float[] frameCoords(int columns, int rows, int frame) {
		int column = frame % columns;
		int row = frame / columns;
		return new float[] {(float) column / columns, (float) (column + 1) / columns,
				(float) row / rows, (float) (row + 1) / rows};
	}

	private static int upload(Bitmap bitmap) {
		int[] id = new int[1];
		GLES20.glGenTextures(1, id, 0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, id[0]);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		// Atlases need not be a power of two in size, which GL ES 2 allows only with edge clamping.
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
		GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
		bitmap.recycle();
		return id[0];
	}
}
