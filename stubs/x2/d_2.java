// Stand-in for a Play Games services client class: passes its value through.
package x2;

public class d_2 {
	public static Object a(Object value) {
		return value;
	}
}
