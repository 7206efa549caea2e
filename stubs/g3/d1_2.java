// Stand-in for a Play Core asset-pack class.
package g3;

public class d1_2 {
	public Object b(app.render.q0_2 action) {
		return null;
	}
}
