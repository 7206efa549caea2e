// Stand-in for a Play services task, completed when made: listeners run at once.
package f3;

public class x_2<T> extends i_2<T> {
	public x_2(T result, Exception error) {
		r = result;
		x = error;
	}
	public void d(Object executor, f_2 listener) {
		if (m())
			listener.f(r);
	}
}
