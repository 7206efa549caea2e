/*
 * Stores one bitmap-font character's texture rectangle and its size in texture units.
 */
package app.font;

public class BaseGlyph {

	public float[] uvs;
	public float u;
	public float v;

	public BaseGlyph(float[] uvs, float u, float v) {
		this.uvs = uvs;
		this.u = u;
		this.v = v;
	}
}
