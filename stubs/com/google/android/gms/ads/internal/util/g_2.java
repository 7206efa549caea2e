// Stand-in for a Mobile Ads SDK class.
package com.google.android.gms.ads.internal.util;

public class g_2 {
	public Object d;
	public String e;
	public static String K() {
		return null;
	}
}
