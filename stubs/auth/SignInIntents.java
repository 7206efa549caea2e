// Stand-in for the Google sign-in intent builder: a plain Intent.
package auth;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class SignInIntents {
	public static Logger logger = new Logger();
	public static Intent createSignInIntent(Context context, GoogleSignInOptions options) {
		return new Intent();
	}

	public static class Logger {
		public void log(String message) {}
	}
}
