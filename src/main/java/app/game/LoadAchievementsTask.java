/*
 * On a signed-in session, passes the achievements request's result to AuthIntentHandler, which
 * starts it with code 9013; otherwise it restores the saved screen.
 */
package app.game;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import f3.x_2;

import app.crossword.GameScreen;
import game.render.App;

public class LoadAchievementsTask implements Runnable {
  @Override
  public void run() {
    if (PlayGamesManager.isSignedIn()) {
      Activity activity = (Activity) App.context;
      GoogleSignInAccount account = u1.a_2.a(activity);
      if (account != null) {
        f3.i_2 task = ((x2.j_2) j2.f_2.a(activity, account)).d(0, x2.d_2.a(x2.i_2.l));
        ((x_2) task).d(f3.k_2.a, new AuthIntentHandler(activity));
      }
      else {
        // isSignedIn runs the same account lookup, so this branch covers a second lookup that
        // returns null.
        GameScreen.screenId = GameScreen.savedScreenId;
      }
    }
  }
}
