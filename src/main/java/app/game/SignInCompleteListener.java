/*
 * Completion listener for a sign-in task: on success the account goes to
 * PlayGamesManager.onAccountReady, and in every other case the stored callback's e() is called.
 */
package app.game;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class SignInCompleteListener implements f3.d_2<GoogleSignInAccount> {
  public final PlayGamesManager playGamesManager;
  public final u1.c_2 callback;

  public SignInCompleteListener(PlayGamesManager playGamesManager, u1.c_2 callback) {
    this.playGamesManager = playGamesManager;
    this.callback = callback;
  }

  @Override
  public void c(f3.i_2<GoogleSignInAccount> task) {
    if (task.m()) {
      // signed in
      GoogleSignInAccount account = task.j();
      playGamesManager.onAccountReady(account);
    } else {
      // signed out / failed / canceled
      callback.e();
    }
  }
}
