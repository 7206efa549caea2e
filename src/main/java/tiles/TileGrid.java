package tiles;

import java.util.Vector;

/**
 * Glyph quads of the word band: words still to place and words found.
 */
public class TileGrid {
	public Vector<float[]> glyphs, foundGlyphs;

	public TileGrid(int capacity) {
		glyphs = new Vector<>(capacity);
		foundGlyphs = new Vector<>(capacity);
	}
}
