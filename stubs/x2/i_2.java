// Stand-in for a Play Games services client class.
package x2;

public class i_2 {
	public static Object l;
}
