// Stand-in for a Mobile Ads SDK class.
package p2;

public class ul0 {
	public void l(String value) {}
}
