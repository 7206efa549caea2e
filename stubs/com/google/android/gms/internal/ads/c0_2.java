// Stand-in for the Mobile Ads SDK settings manager: one shared instance, set up without a server.
package com.google.android.gms.internal.ads;

public class c0_2 {
	static c0_2 instance = new c0_2();
	public java.util.ArrayList<h1.c_2> a = new java.util.ArrayList<>();
	public Object b = new Object();
	public c_T c = new c_T();
	public boolean d;
	public boolean e;
	public Object f = new Object();
	public p2.hc0 g;
	public static c0_2 a() {
		return instance;
	}
	public String b() {
		return null;
	}
	public void c() {}
	public void d(android.content.Context context) {}

	public static class c_T {
		public void z3(p2.kn listener) throws android.os.RemoteException {}
		public void Y2(p2.cw provider) throws android.os.RemoteException {}
		public void c() throws android.os.RemoteException {}
		public void S3(Object arg, h2.b_2 wrapper) throws android.os.RemoteException {}
	}
}
