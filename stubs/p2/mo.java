// Stand-in for the Mobile Ads SDK flags.
package p2;

public class mo {
	public static ho<Boolean> i3 = new ho<>(true);
	public static ho<String> N;
	public static ho<Boolean> f1;
	public static void a(android.content.Context context) {}
}
