// Stand-in for a measurement (analytics) service class.
package c3;

public class b6 {
	public String l;
	public String G;
}
