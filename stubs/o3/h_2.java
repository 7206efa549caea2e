// Stand-in for a Play Core task class.
package o3;

public class h_2<T> {
	public k_2<T> a;
}
