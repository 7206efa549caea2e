// Stand-in for the Google sign-in entry point: signed out until a sign-in result with RESULT_OK arrives.
package u1;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class a_2 {
	static GoogleSignInAccount account;
	public static GoogleSignInAccount a(android.content.Context context) {
		return account;
	}
	// Reads the sign-in activity's result: RESULT_OK signs in, any other code (cancelled) fails.
	public static f3.i_2<GoogleSignInAccount> b(android.content.Intent data, int resultCode) {
		if (resultCode != android.app.Activity.RESULT_OK)
			return new f3.x_2<>(null, new Exception("Sign-in cancelled"));
		account = new GoogleSignInAccount();
		return new f3.x_2<>(account, null);
	}
}
