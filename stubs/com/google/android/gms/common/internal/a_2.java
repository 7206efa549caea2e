// Stand-in for a Play services API class.
package com.google.android.gms.common.internal;

public class a_2 {
	public void p() {}
}
