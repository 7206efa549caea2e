// Stand-in for the Play Core review request call.
package g3;

public class g_2 {
	public g_2(l3.g_2 service, o3.h_2 source, o3.h_2 taskSource) {}
}
