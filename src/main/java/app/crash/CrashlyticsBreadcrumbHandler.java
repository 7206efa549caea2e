/*
 * Writes a debug log line when breadcrumb handler registration fails, but only when that tag
 * allows DEBUG output.
 */
package app.crash;

import android.util.Log;

public class CrashlyticsBreadcrumbHandler implements BreadcrumbHandler {
  @Override
  public void onRegisterFailed(BreadcrumbEvent event) {
    // The isLoggable check skips the call entirely unless DEBUG logging is enabled for the tag.
    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
    }
  }
}
