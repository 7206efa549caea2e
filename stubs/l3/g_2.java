// Stand-in for the Play Core review service: the Play Store is missing (no service a).
package l3;

public class g_2 {
	public static q1.a0_2 c = new q1.a0_2();
	public a_T a;
	public Object b;
	public g_2(android.content.Context context) {}

	public static class a_T {
		public void b(g3.g_2 task, o3.h_2 taskSource) {}
	}
}
