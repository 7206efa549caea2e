// Stand-in for the Google sign-in entry point: signed out until a sign-in result with data arrives.
package u1;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class a_2 {
	static GoogleSignInAccount account;
	public static GoogleSignInAccount a(android.content.Context context) {
		return account;
	}
	// Reads the sign-in activity's result: data (RESULT_OK) signs in, null (cancelled) fails.
	public static f3.i_2<GoogleSignInAccount> b(android.content.Intent data) {
		if (data == null)
			return new f3.x_2<>(null, new Exception("Sign-in cancelled"));
		account = new GoogleSignInAccount();
		return new f3.x_2<>(account, null);
	}
}
