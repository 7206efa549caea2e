// Stand-in for a measurement (analytics) service class.
package c3;

public class g5 {
	public Object b;
	public z2_2 e;
	public boolean i() {
		return false;
	}
	public void c() {}
	public void n() {}
	public void m() {}
}
