/*
 * Receives an Intent from a task result and starts it for a result with request code 9013.
 */
package app.game;

import android.app.Activity;
import android.content.Intent;

public class AuthIntentHandler implements f3.f_2 {
  public final Activity activity;

  public AuthIntentHandler(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void f(Object intent) {
    // Request code 9013 separates this result from the 9014 used by SignInIntentHandler.
    activity.startActivityForResult((Intent) intent, 9013);
  }
}
