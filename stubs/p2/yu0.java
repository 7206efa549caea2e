// Stand-in for a Mobile Ads SDK class.
package p2;

public class yu0 {
	public static yu0 n;
	public void e(android.content.Context context, Object arg) {}
}
