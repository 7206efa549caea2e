// Stand-in for a measurement (analytics) service class.
package c3;

public class t3_2 {
	public t3_2(t5 manager) {}
}
