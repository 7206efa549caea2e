// Stand-in for the Google sign-in options.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
	public static GoogleSignInOptions w = new GoogleSignInOptions();
}
