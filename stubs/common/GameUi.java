// Stand-in for the Play services equality helper.
package common;

public class GameUi {
	public static boolean equal(Object a, Object b) {
		return a == b || (a != null && a.equals(b));
	}
}
