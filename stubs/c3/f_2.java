// Stand-in for a measurement (analytics) service class.
package c3;

public class f_2 {
	public x3_2 d;
}
