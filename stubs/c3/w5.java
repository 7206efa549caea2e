// Stand-in for a measurement (analytics) service class.
package c3;

public class w5 {
	public w5(String name, long timestamp, Object value, String origin) {}
}
