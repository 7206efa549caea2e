// Stand-in for a Mobile Ads SDK class.
package p2;

public class hc0 {
	public hc0(com.google.android.gms.internal.ads.c0_2 manager) {}
}
