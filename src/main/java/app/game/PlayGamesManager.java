/*
 * Holds the games account state and the actions built on it. The constructor replaces the static
 * overlay view. onAccountReady hands that view to a games client and then schedules loading the
 * leaderboard counts. unlockAchievement maps achievement numbers to ids. The static counts and
 * loaded flags are shared with LoadLeaderboardStatsTask, which fills them, and SubmitScoreTask,
 * which increments them.
 */
package app.game;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import justinasmegames.crosswords.R;

import app.render.i0_2;

import game.render.App;

public class PlayGamesManager {
  public PlayGamesManager(Activity activity) {
    this.activity = activity;
    // Static, so each new instance replaces the view used by every later onAccountReady.
    overlayView = new View(activity);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
      RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    overlayView.setLayoutParams(params);
  }

  public Activity activity;
  public static View overlayView;

  public static boolean isSignedIn() {
    // Signed in means the account lookup for App.context's activity is not null.
    return u1.a_2.a((Activity) App.context) != null;
  }

  public final void onAccountReady(GoogleSignInAccount account) {
    com.google.android.gms.common.internal.d_2.i(account, "GoogleSignInAccount must not be null");
    x2.b_2 gamesClient = new x2.c_2(activity, j2.f_2.c(account));
    // The client is built with this instance's activity, but the stats task below uses
    // App.context's activity.
    gamesClient.f(new i0_2(overlayView));
    // load leaderboard stats from play store
    Activity activity1 = (Activity) App.context;
    activity1.runOnUiThread(new LoadLeaderboardStatsTask(activity1));
  }

  /**
   * Checks the account before posting, then does its work on the UI thread.
   */
  public static void unlockAchievement(int achievement) {
    Activity activity = (Activity) App.context;
    GoogleSignInAccount account = u1.a_2.a(activity);
    if (account != null) {
      activity.runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            int resourceId = R.string.achievement_welcome;
            // Numbers 2 to 7 select their own achievement; any other number, including 0, 1 or a
            // negative, keeps welcome. For example, 5 selects fast_medium.
            switch (achievement) {
              case 2:
                resourceId = R.string.achievement_help;
                break;
              case 3:
                resourceId = R.string.achievement_numbers;
                break;
              case 4:
                resourceId = R.string.achievement_fast_small;
                break;
              case 5:
                resourceId = R.string.achievement_fast_medium;
                break;
              case 6:
                resourceId = R.string.achievement_fast_big;
                break;
              case 7:
                resourceId = R.string.achievement_challenge_accepted;
                break;
            }
            // For 8 and up, the switch result is not read. Instead, g is called with 1 on each of
            // the three way_to_go achievements, e.g. 9 touches all three.
            if (achievement < 8) {
              ((x2.j_2) j2.f_2.a(activity, account))
                .d(1, x2.d_2.a(new w4.d_2(activity.getString(resourceId))));
            } else {
              ((x2.j_2) j2.f_2.a(activity, account))
                .g(activity.getString(R.string.achievement_way_to_go_10_completed), 1);
              ((x2.j_2) j2.f_2.a(activity, account))
                .g(activity.getString(R.string.achievement_way_to_go_100_completed), 1);
              ((x2.j_2) j2.f_2.a(activity, account))
                .g(activity.getString(R.string.achievement_way_to_go_1000_completed), 1);
            }
          }
        }
      );
    }
  }

  /**
   * Solved puzzles per grid size: small is 8 or fewer, medium is 9 to 10, big is over 10.
   */
  public static long smallPuzzleCount;
  public static long mediumPuzzleCount;
  public static long bigPuzzleCount;
  /**
   * True once a nonzero leaderboard value has been copied into the matching count.
   */
  public static boolean smallLoaded;
  public static boolean mediumLoaded;
  public static boolean bigLoaded;
}
