// Stand-in for a Mobile Ads SDK class.
package p2;

public class u20 {
	public static android.os.Handler b;
}
