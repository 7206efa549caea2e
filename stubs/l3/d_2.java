// Stand-in for the Play Core review manager.
package l3;

public class d_2 {
	public g_2 a;
	public Object b;
	public d_2(g_2 service) {
		a = service;
	}
}
