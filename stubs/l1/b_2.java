// Stand-in for the interstitial load callback.
package l1;

public abstract class b_2 {
	public abstract void a(d1.j_2 adError);
	public abstract void b(Object ad);
}
