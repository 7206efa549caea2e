// Stand-in for the Play Core logger.
package q1;

public class a0_2 {
	public void a(String format, Object... args) {}
	public void b(String format, Object... args) {}
	public void d(String format, Object... args) {}
	public void e(String format, Object... args) {}
}
