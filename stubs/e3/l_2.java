// Stand-in for a Play services sign-in response.
package e3;

public class l_2 {
	public w1.b_2 m;
	public a2.a0_2 n;
}
