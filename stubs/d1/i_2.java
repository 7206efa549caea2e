// Stand-in for the full-screen ad callback.
package d1;

public abstract class i_2 {
	public abstract void a();
	public abstract void b(a_2 adError);
	public abstract void c();
}
