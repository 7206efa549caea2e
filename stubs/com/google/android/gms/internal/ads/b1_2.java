// Stand-in for a Mobile Ads SDK class.
package com.google.android.gms.internal.ads;

public class b1_2 {
	public static b1_2 d(Object context, Object info) {
		return null;
	}
	public void a(Throwable error, String tag) {}
}
