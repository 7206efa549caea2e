/*
 * Metrics for mode-1 font characters: the texture rectangle plus offset and advance, all divided
 * by pageSize.
 */
package app.font;

public class Glyph extends BaseGlyph {

	public float xOffset;
	public float yOffset;
	public float xAdvance;

	public Glyph(float[] uvs, float u, float v, float xOffset, float yOffset,
			float xAdvance) {
		super(uvs, u, v);
		this.xOffset = xOffset;
		this.yOffset = yOffset;
		this.xAdvance = xAdvance;
	}
}
