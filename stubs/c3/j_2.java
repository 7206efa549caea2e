// Stand-in for a measurement (analytics) service class.
package c3;

public class j_2 {
	public j_2(t5 manager) {}
	public void e() {}
	public void g() {}
}
