// Stand-in for a measurement (analytics) service class.
package c3;

public class f4_2 {
	public t5 l;
}
