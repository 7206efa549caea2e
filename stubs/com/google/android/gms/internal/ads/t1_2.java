// Stand-in for a Mobile Ads SDK class.
package com.google.android.gms.internal.ads;

public class t1_2 {
	public void e() {}
}
