/*
 * On a signed-in session, passes the player request's result to SignInIntentHandler, which starts
 * it with code 9014. When the account lookup comes back null, the saved screen id is restored.
 */
package app.game;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import f3.x_2;

import app.crossword.GameScreen;
import game.render.App;

public class LoadPlayerTask implements Runnable {
  @Override
  public void run() {
    if (PlayGamesManager.isSignedIn()) {
      Activity activity = (Activity) App.context;
      GoogleSignInAccount account = u1.a_2.a(activity);
      if (account != null) {
        f3.i_2 task = ((x2.f_2) j2.f_2.b(activity, account)).e(x2.e_2.l);
        ((x_2) task).d(f3.k_2.a, new SignInIntentHandler(activity));
      }
      else {
        // Restores the screen id saved before this task ran, since no intent will be started.
        GameScreen.screenId = GameScreen.savedScreenId;
      }
    }
  }
}
