// Stand-in for a Mobile Ads SDK class.
package p2;

public class i7 {
	public int a;
	public int b;
}
