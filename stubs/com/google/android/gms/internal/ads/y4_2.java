// Stand-in for a Mobile Ads SDK class.
package com.google.android.gms.internal.ads;

public class y4_2 {
	public Object d;
	public java.util.Deque<Object> c;
	public int e;
	public void a() {}
}
