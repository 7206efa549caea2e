// Stand-in for a Mobile Ads SDK class.
package i1;

public class o_2 {
	public static o_2 B;
	public f_T f;
	public com.google.android.gms.internal.ads.m1_2 g;
	public m_T m;

	public static class f_T {
		public android.content.Context e() {
			return null;
		}
	}

	public static class m_T {
		public boolean b(Object a, Object d, Object e) {
			return false;
		}
		public void c(Object a, Object d, Object e) {}
	}
}
