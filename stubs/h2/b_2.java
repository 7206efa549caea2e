// Stand-in for a Mobile Ads SDK class.
package h2;

public class b_2 {
	public b_2(Object value) {}
}
