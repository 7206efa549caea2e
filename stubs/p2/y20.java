// Stand-in for a Mobile Ads SDK class.
package p2;

public class y20 {
	public static Object b;
	public static boolean c;
	public static boolean d;
}
