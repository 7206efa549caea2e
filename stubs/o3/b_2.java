// Stand-in for a Play Core task class.
package o3;

public class b_2 {
	public void a(Exception error) {}
}
