// Stand-in for a Play services connection result.
package w1;

public class b_2 {
	public b_2(int statusCode) {}
	public boolean w0() {
		return false;
	}
}
