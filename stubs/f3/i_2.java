// Stand-in for a Play services task, completed when made.
package f3;

public class i_2<T> {
	T r;
	Exception x;
	public Exception i() {
		return x;
	}
	public T j() {
		return r;
	}
	public boolean m() {
		return x == null;
	}
}
