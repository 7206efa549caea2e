/*
 * Holds a string with its position, size and alignment, and keeps the quads that
 * CrosswordRenderer.fontDefault lays out for it.
 */
package app.font;

import java.util.Vector;

import game.render.CrosswordRenderer;

public class TextLayout {

	public String text;
	public float x, y;
	public float size;
	public int align;

	/**
	 * Replaced whole by build; after changing text, x, y, size or align, call build again to
	 * refresh it.
	 */
	public Vector<float[]> quads;

	public TextLayout(String text, float x, float y, float size, int align) {
		this.text = text;
		this.x = x;
		this.y = y;
		this.size = size;
		this.align = align;
		// Needs CrosswordRenderer.fontDefault set before any instance is created.
		build();
	}

	// align 3: centered, 2: right-aligned, otherwise left-aligned
	public void build() {
		if (this.align == 3) {
			quads = CrosswordRenderer.fontDefault.layoutCentered(text, x, y,
					size);
		} else if (this.align == 2) {
			quads = CrosswordRenderer.fontDefault.layoutRight(text, x, y, size);
		} else {
			quads = CrosswordRenderer.fontDefault.layoutLeft(text, x, y, size);
		}
	}

}
