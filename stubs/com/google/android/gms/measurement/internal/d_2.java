// Stand-in for a measurement (analytics) service class.
package com.google.android.gms.measurement.internal;

public class d_2 {
	public boolean b() {
		return false;
	}
	public x_T x() {
		return null;
	}
	public A_T A() {
		return null;
	}
	public v_T v() {
		return null;
	}
	public o_T o() {
		return null;
	}

	public static class x_T {
		public x_o_T o;
	}

	public static class x_o_T {
		public void a(String message) {}
	}

	public static class A_T {
		public c3.r_2 s0(String appId, String name, android.os.Bundle params, String origin, long timestamp, boolean checkOrigin, boolean checkExtra) {
			return null;
		}
	}

	public static class v_T {
		public void h(c3.b_2 conditionalProperty) {}
	}

	public static class o_T {
		public o_q_T q;
	}

	public static class o_q_T {
		public void a(boolean value) {}
	}
}
