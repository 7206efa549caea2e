// Stand-in for a Play Core asset-pack class.
package g3;

public class s0_2 {
	public static q1.a0_2 k;
	public java.util.concurrent.atomic.AtomicBoolean j;
	public i_T i;
	public b_T b;
	public c_T c;
	public d_T d;
	public e_T e;
	public f_T f;
	public g_T g;
	public h_T h;
	public void a(int sessionId, Exception error) {}

	public static class i_T {
		public x2.i0_2 a() {
			return null;
		}
	}

	public static class b_T {
		public void a(l0_2 task) {}
	}

	public static class c_T {
		public void a(y1_2 task) {}
	}

	public static class d_T {
		public void a(k1_2 task) {}
	}

	public static class e_T {
		public void a(m1_2 task) {}
	}

	public static class f_T {
		public void a(q1_2 task) {}
	}

	public static class g_T {
		public void a(s1_2 task) {}
	}

	public static class h_T {
		public h_zza_6_T zza_6() {
			return null;
		}
	}

	public static class h_zza_6_T {
		public void b0(int sessionId) {}
	}
}
