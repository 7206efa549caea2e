// Stand-in for a Play services sign-in account accessor.
package a2;

public class a0_2 {
	public w1.b_2 n;
	public e_2 v0() {
		return null;
	}
}
