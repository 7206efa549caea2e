// Stand-in for a Mobile Ads SDK class.
package p2;

public class i31 {
	public c_T c;

	public static class c_T {
		public void G(f31 value) {}
	}
}
