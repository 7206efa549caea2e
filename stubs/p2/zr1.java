// Stand-in for a Mobile Ads SDK class.
package p2;

public class zr1 {
	public void Y(String value) {}
}
