// Stand-in for a Mobile Ads SDK class.
package com.google.android.gms.internal.ads;

public class y1_2 {
	public void P0(String name, Object callback) {}
}
