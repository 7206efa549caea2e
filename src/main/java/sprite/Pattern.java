package sprite;

import game.render.Assets;

/**
 * One frame of an atlas of columns x rows equal frames, numbered row by row from the top left.
 * coords holds the frame's {u0, u1, v0, v1}.
 */
public class Pattern {
	public int columns, rows, frame;
	public float[] coords;

	public Pattern(int columns, int rows) {
		this(columns, rows, 0);
	}

	public Pattern(int columns, int rows, int frame) {
		this.columns = columns;
		this.rows = rows;
		setFrame(frame);
	}

	public void setFrame(int frame) {
		this.frame = frame;
		coords = Assets.frameCoords(columns, rows, frame);
	}
}
