// Stand-in for a Play Core asset-pack class.
package g3;

public class g1_2 {
	public b_T b;
	public Object c;

	public static class b_T {
		public void a(Object context, android.content.Intent intent) {}
	}
}
