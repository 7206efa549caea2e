// Stand-in for a Play services task class.
package f3;

public class q_2 {
	public Object m;
	public e_2 n;
}
