// Stand-in for a Mobile Ads SDK class.
package com.google.android.gms.ads.internal.util;

public class f_2 {
	public o_T o() {
		return null;
	}

	public static class o_T {
		public String e;
	}
}
