// Stand-in for a measurement (analytics) service class.
package c3;

public class t5 {
	public x3_2 a;
	public j_2 c;
	public l3_2 d;
	public p5 e;
	public i6 f;
	public y4_2 h;
	public h5 i;
	public t3_2 k;
	public boolean m;
	public int q;
	public int r;
	public static void I(j_2 storage) {}
	public void a() {}
	public void b() {}
	public z_T z() {
		return null;
	}
	public x_T x() {
		return null;
	}
	public y_T y() {
		return null;
	}
	public f_2 K() {
		return null;
	}
	public g_2 L(String packageName) {
		return null;
	}
	public void m(String packageName, g_2 consent) {}
	public void k(b6 appMetadata) {}
	public void D() {}

	public static class z_T {
		public void c() {}
	}

	public static class y_T {
		public long a() {
			return 0;
		}
	}

	public static class x_T {
		public x_g_T g;
		public x_g_T o;
	}

	public static class x_g_T {
		public void c(String message, Object arg1, Object arg2) {}
	}
}
