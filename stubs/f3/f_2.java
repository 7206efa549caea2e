// Stand-in for a Play services task success listener.
package f3;

public interface f_2 {
	void f(Object result);
}
