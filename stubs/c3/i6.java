// Stand-in for a measurement (analytics) service class.
package c3;

public class i6 {
	public i6(t5 manager) {}
	public void e() {}
}
