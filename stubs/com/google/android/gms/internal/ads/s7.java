// Stand-in for a Mobile Ads SDK class.
package com.google.android.gms.internal.ads;

public class s7 {
	public static void z(s7 owner, i6 value) {}
}
