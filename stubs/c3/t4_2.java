// Stand-in for a measurement (analytics) service class.
package c3;

public class t4_2 {
	public Object b;
	public void D(Boolean enabled, boolean flag) {}
	public void c() {}
	public void d() {}
}
