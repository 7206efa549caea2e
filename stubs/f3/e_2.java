// Stand-in for a Play services task class.
package f3;

public class e_2 {
	public void a(Exception error) {}
}
