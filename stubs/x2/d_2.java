// Stand-in for a Play Games services client class.
package x2;

public class d_2 {
	public static Object a(Object value) {
		return null;
	}
}
