// Stand-in for a measurement (analytics) service class.
package c3;

public class p5 {
	public p5(t5 manager) {}
	public void e() {}
}
