package puzzle;

import game.render.Quad;

/**
 * A word to place. Its label sits at -2 (outside every hit test) until PuzzlePanel.layoutTiles
 * places it in the word band.
 */
public class Shade {
	public String text;
	public boolean found;
	public float labelX = -2.0f, labelY = -2.0f, halfHeight;
	public Quad background;

	public Shade(String text) {
		this(text, false);
	}

	public Shade(String text, boolean found) {
		this.text = text;
		this.found = found;
	}

	public boolean containsWithin(float px, float py, float factor) {
		return Math.abs(px - labelX) < 0.15f * factor && Math.abs(py - labelY) < halfHeight * factor;
	}
}
