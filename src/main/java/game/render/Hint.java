package game.render;

/**
 * A touchable area: centre x, y and half extents width, height, plus the quad drawn for it.
 */
public class Hint {
	public float x, y, width, height;
	public Quad quad;

	public Hint(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public boolean contains(float px, float py) {
		return containsScaled(px, py, 1f);
	}

	/** The same test with both half extents multiplied by s. */
	public boolean containsScaled(float px, float py, float s) {
		return Math.abs(px - x) <= width * s && Math.abs(py - y) <= height * s;
	}
}
