// Stand-in for a measurement (analytics) service class.
package c3;

public class y4_2 {
	public y4_2(t5 manager) {}
	public void e() {}
}
