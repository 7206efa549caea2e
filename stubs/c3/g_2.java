// Stand-in for a measurement (analytics) service class.
package c3;

public class g_2 {
	public static g_2 b(String value) {
		return null;
	}
	public boolean i(g_2 other) {
		return false;
	}
}
