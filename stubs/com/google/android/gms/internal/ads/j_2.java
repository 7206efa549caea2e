// Stand-in for a Mobile Ads SDK class.
package com.google.android.gms.internal.ads;

public class j_2 {
	public Object m;
	public Object o;
	public void m(i_2 content) {}
}
