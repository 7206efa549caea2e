// Stand-in for a measurement (analytics) service class.
package c3;

public class f5 {
	public boolean a;
	public g5 c;
}
