// Stand-in for the Play Games client.
package x2;

public class c_2 extends b_2 {
	public c_2(android.app.Activity activity, Object options) {}
}
