// Stand-in for a Play services task listener.
package f3;

public interface d_2<T> {
	void c(i_2<T> task);
}
