package game.render;

import app.render.QuadRenderer;

import sprite.Pattern;

/**
 * Six vertices (x, y, u, v) of a rectangle around (x, y) with half extents hw, hh, in
 * QuadRenderer.buildQuad's order. A rotated quad turns by -angleDeg degrees.
 */
public class Quad {
	private static final float[] FULL = {0, 1, 0, 1};

	public float[] vertices;

	public Quad(float x, float y, float hw, float hh) {
		this(x, y, hw, hh, 0.0);
	}

	public Quad(float x, float y, float hw, float hh, double angleDeg) {
		vertices = QuadRenderer.buildRotatedQuad(x, y, hw, hh, angleDeg, FULL);
	}

	public Quad(float x, float y, float hw, float hh, Pattern pattern) {
		this(x, y, hw, hh, 0.0, pattern);
	}

	public Quad(float x, float y, float hw, float hh, double angleDeg, Pattern pattern) {
		vertices = QuadRenderer.buildRotatedQuad(x, y, hw, hh, angleDeg, pattern.coords);
	}

	/** Moves and resizes the quad, keeping its texture coordinates. */
	public void setBounds(float x, float y, float hw, float hh) {
		QuadRenderer.fillQuad(vertices, x, y, hw, hh);
	}

	/** Writes the pattern's current frame into the texture coordinates. */
	public void applyPattern(Pattern pattern) {
		float[] uv = QuadRenderer.buildQuad(0, 0, 0, 0, pattern.coords);
		for (int i = 2; i < 24; i += 4) {
			vertices[i] = uv[i];
			vertices[i + 1] = uv[i + 1];
		}
	}
}
