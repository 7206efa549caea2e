// Stand-in for a Play Core task, completed by d or e before listeners are added.
package o3;

public class k_2<T> {
	public Object a = new Object();
	public Exception e;
	T r;
	public void a(a_2<T> listener) {
		listener.a(this);
	}
	public T b() {
		return r;
	}
	public boolean c() {
		return e == null;
	}
	public void d(Exception error) {
		e = error;
	}
	public void e(T result) {
		r = result;
	}
}
