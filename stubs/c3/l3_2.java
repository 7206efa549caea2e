// Stand-in for a measurement (analytics) service class.
package c3;

public class l3_2 {
	public l3_2(t5 manager) {}
}
