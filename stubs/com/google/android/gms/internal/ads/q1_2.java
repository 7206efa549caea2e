// Stand-in for a Mobile Ads SDK class.
package com.google.android.gms.internal.ads;

public class q1_2 {
	public void a(String value) {}
	public void b(Exception error) {}
}
