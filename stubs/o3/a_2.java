// Stand-in for a Play Core task listener.
package o3;

public interface a_2<T> {
	void a(k_2<T> task);
}
