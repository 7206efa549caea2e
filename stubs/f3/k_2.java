// Stand-in for a Play services task class.
package f3;

public class k_2 {
	public static Object a;
}
