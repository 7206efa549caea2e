package puzzle;

import game.render.CrosswordRenderer;
import game.render.Quad;

/**
 * One grid square. width and height are half extents; the letter's half height is width * scale.
 */
public class Cell {
	public float x, y, width, height;
	public float scale = 0.6f;
	public int row, column;
	public boolean used, revealed, shared, animating;
	public char solution = ' ', letter;
	public float[] letterQuad;
	public Quad tile;
	public double animationTime;

	public Cell(float x, float y, float width, float height, int row, int column) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.row = row;
		this.column = column;
		tile = new Quad(x, y, width, height);
		setLetter(' ');
	}

	public boolean contains(float px, float py) {
		return containsWithin(px, py, 1f);
	}

	public boolean containsWithin(float px, float py, float factor) {
		return Math.abs(px - x) <= width * factor && Math.abs(py - y) <= height * factor;
	}

	/**
	 * A revealed cell keeps its hint letter, which solvedShapes already draws.
	 */
	public void setLetter(char c) {
		if (revealed) {
			return;
		}
		letter = c;
		letterQuad = CrosswordRenderer.fontNative.glyphQuad(c, x, y, width * scale);
	}

	public void startAnimation() {
		animating = true;
		animationTime = 0;
	}

	public void reset() {
		used = revealed = shared = animating = false;
		solution = ' ';
		animationTime = 0;
		setLetter(' ');
	}
}
