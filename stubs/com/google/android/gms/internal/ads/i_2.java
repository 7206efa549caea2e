// Stand-in for a Mobile Ads SDK class.
package com.google.android.gms.internal.ads;

public class i_2 {
	public int k;
	public i_2(Object q, Object r, Object s, Object t, Object u, Object v, Object w, Object z) {}
	public void b() {}
}
