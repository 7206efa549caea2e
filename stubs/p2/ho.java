// Stand-in for a Mobile Ads SDK flag with its default value.
package p2;

public class ho<T> {
	public T v;
	public ho(T v) {
		this.v = v;
	}
}
