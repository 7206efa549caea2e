// Stand-in for a Mobile Ads SDK class.
package com.google.android.gms.internal.ads;

public class m1_2 {
	public Object e;
	public Object f;
	public void e(Throwable error, String tag) {}
	public Object f() {
		return null;
	}
}
