// Stand-in for a Mobile Ads SDK class.
package com.google.android.gms.internal.ads;

public class m_2 {
	public j_2 o;
	public Object q;
	public Object r;
	public Object s;
	public Object t;
	public Object u;
	public Object v;
	public Object w;
	public String x;
	public Object z;
	public p2.i7 a(android.view.View view, i_2 content) {
		return null;
	}
}
