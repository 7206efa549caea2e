// Stand-in for a Mobile Ads SDK class.
package com.google.android.gms.internal.ads;

public class x1_2 {
	public Object n;
	public Object A;
	public Object B;
}
