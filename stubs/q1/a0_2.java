// Stand-in for the Play Core logger: errors go to the "PlayCore" log tag.
package q1;

public class a0_2 {
	public void a(String format, Object... args) {}
	public void b(String format, Object... args) {
		android.util.Log.e("PlayCore", String.format(format, args));
	}
	public void d(String format, Object... args) {}
	public void e(String format, Object... args) {}
}
