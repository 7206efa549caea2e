// Stand-in for a Play services API class.
package com.google.android.gms.common.api;

public class c_2 {
	public interface a_2 {}

	public interface b_2 {}
}
