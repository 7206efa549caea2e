/*
 * Writes info and error messages to the Android log under the fixed tag "Ads".
 */
package app.render;

import android.util.Log;

public final class AdsLogger {
	private static final String TAG = "Ads";

	public static void log(String message) {
		Log.i(TAG, message);
	}

	public static void logError(String message, Throwable error) {
		Log.e(TAG, message, error);
	}
}
