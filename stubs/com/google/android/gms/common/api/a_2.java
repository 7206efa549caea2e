// Stand-in for a Play services API class.
package com.google.android.gms.common.api;

public class a_2<O> {
	public abstract static class a_3<T, O> {
		public abstract T a(android.content.Context context, android.os.Looper looper, com.google.android.gms.common.internal.b_2 settings, O options, c_2.a_2 callbacks, c_2.b_2 failedListener);
	}

	public interface d_2 {}

	public interface f_2 {}
}
