// Stand-in for a Mobile Ads SDK class.
package p2;

public class ia0 {
	public l_T l;

	public static class l_T {
		public void R(String name, org.json.JSONObject json) {}
	}
}
