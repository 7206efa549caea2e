// Stand-in for the Google sign-in client: e() signs out.
package u1;

public class c_2 {
	public void e() {
		a_2.account = null;
	}
}
