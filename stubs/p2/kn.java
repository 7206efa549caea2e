// Stand-in for a Mobile Ads SDK class.
package p2;

public class kn {
	public kn(com.google.android.gms.internal.ads.c0_2 manager) {}
}
