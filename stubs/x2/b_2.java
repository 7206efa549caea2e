// Stand-in for the Play Games client.
package x2;

public class b_2 {
	public void f(app.render.i0_2 view) {}
}
