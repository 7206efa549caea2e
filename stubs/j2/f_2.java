// Stand-in for the Play Games services entry point.
package j2;

public class f_2 {
	public static com.google.android.gms.common.api.a_2<a_2> a;
	/**
	 * Ignores both arguments, unlike the real account-bound client factory.
	 */
	public static Object a(android.app.Activity activity, com.google.android.gms.auth.api.signin.GoogleSignInAccount account) {
		return new x2.j_2();
	}
	public static Object b(android.app.Activity activity, com.google.android.gms.auth.api.signin.GoogleSignInAccount account) {
		return new x2.f_2();
	}
	public static Object c(com.google.android.gms.auth.api.signin.GoogleSignInAccount account) {
		return null;
	}

	public static class a_2 {}
}
