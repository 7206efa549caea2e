// Stand-in for a Mobile Ads SDK class.
package p2;

public class ah0 {
	public void d_5(Object event) {}
}
