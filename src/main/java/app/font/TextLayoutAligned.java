/*
 * Keeps the same text, position, size and alignment as TextLayout, but lays them out with
 * CrosswordRenderer.fontBold instead.
 */
package app.font;

import game.render.CrosswordRenderer;

public class TextLayoutAligned extends TextLayout {

	public TextLayoutAligned(String text, float x, float y, float size,
			int align) {
		super(text, x, y, size, align);
	}

	/**
	 * Runs from the superclass constructor and reads only inherited fields, which are already set
	 * then.
	 */
	@Override
	public void build() {
		if (this.align == 3) {
			quads = CrosswordRenderer.fontBold.layoutCentered(text, x, y, size);
		} else if (this.align == 2) {
			quads = CrosswordRenderer.fontBold.layoutRight(text, x, y, size);
		} else {
			quads = CrosswordRenderer.fontBold.layoutLeft(text, x, y, size);
		}
	}

}
