// Stand-in for a Mobile Ads SDK class.
package p2;

public class r30 {
	public static java.util.Map<Integer,String> D;
	public n_T n;
	public int C;
	public com.google.android.gms.internal.ads.s1_2 A;

	public static class n_T {
		public void I(String name, java.util.Map<String,String> params) {}
	}
}
