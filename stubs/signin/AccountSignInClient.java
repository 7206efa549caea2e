// Stand-in for the Google sign-in client.
package signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class AccountSignInClient {
	public Context context;
	public GoogleSignInOptions signInOptions;
	public AccountSignInClient(Context context, GoogleSignInOptions signInOptions) {
		this.context = context;
		this.signInOptions = signInOptions;
	}
	// 4: Play services present, so the plain sign-in intent is used.
	public int getApiMode() {
		return 4;
	}
}
