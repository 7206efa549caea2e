// Stand-in for the Mobile Ads SDK flag reader: a flag reads as its default value.
package p2;

public class al {
	public static d_T d = new d_T();

	public static class d_T {
		public d_c_T c = new d_c_T();
	}

	public static class d_c_T {
		public <T> T a(ho<T> flag) {
			return flag.v;
		}
	}
}
