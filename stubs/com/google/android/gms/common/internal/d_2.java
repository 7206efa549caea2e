// Stand-in for a Play services API class.
package com.google.android.gms.common.internal;

public class d_2 {
	public static void e(String value) {}
	public static void i(Object reference, Object message) {}
}
