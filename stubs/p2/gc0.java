// Stand-in for a Mobile Ads SDK class.
package p2;

public class gc0 {
	public Object q_3;
}
