/*
 * Fills PlayGamesManager's per-size solved-puzzle counts from the leaderboards. It makes one
 * request for each of small, medium and big whose loaded flag is still false. The three blocks are
 * identical apart from the leaderboard id and the fields they write. A run with no signed-in
 * account does nothing.
 */
package app.game;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import f3.x_2;

import justinasmegames.crosswords.R;

public class LoadLeaderboardStatsTask implements Runnable {
  public final Activity activity;

  public LoadLeaderboardStatsTask(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    GoogleSignInAccount account = u1.a_2.a(activity);
    if (account != null) {
      // A size already loaded is skipped, so repeated runs only ask again for sizes still missing.
      if (!PlayGamesManager.smallLoaded) {
        f3.i_2 task1 = ((x2.f_2) j2.f_2.b(activity, account))
                .g(activity.getString(R.string.leaderboard_solved_puzzles__small),
                        2, 0);
        ((x_2) task1).d(f3.k_2.a, new f3.f_2() {
          @Override
          public void f(Object scoreData) {
            Object score = ((j2.b_2) scoreData).a;
            // A result is used only when it exists and the local count is still 0. A count already
            // raised by SubmitScoreTask, e.g. 1 after one solve, is not overwritten, but
            // smallLoaded then stays false, so a later run asks again.
            if (score != null && PlayGamesManager.smallPuzzleCount == 0L) {
              PlayGamesManager.smallPuzzleCount = ((m2.a_2) score).s();
              PlayGamesManager.smallLoaded = true;
            }
          }
        });
      }

      if (!PlayGamesManager.mediumLoaded) {
        f3.i_2 task2 = ((x2.f_2) j2.f_2.b(activity, account))
                .g(activity.getString(R.string.leaderboard_solved_puzzles__medium),
                        2, 0);
        ((x_2) task2).d(f3.k_2.a, new f3.f_2() {
          @Override
          public void f(Object scoreData) {
            Object score = ((j2.b_2) scoreData).a;
            // Same rule as the small board: a null result or a nonzero local count leaves
            // mediumLoaded false.
            if (score != null && PlayGamesManager.mediumPuzzleCount == 0L) {
              PlayGamesManager.mediumPuzzleCount = ((m2.a_2) score).s();
              PlayGamesManager.mediumLoaded = true;
            }
          }
        });
      }

      if (!PlayGamesManager.bigLoaded) {
        f3.i_2 task3 = ((x2.f_2) j2.f_2.b(activity, account))
                .g(activity.getString(R.string.leaderboard_solved_puzzles__big),
                        2, 0);
        ((x_2) task3).d(f3.k_2.a, new f3.f_2() {
          @Override
          public void f(Object scoreData) {
            Object score = ((j2.b_2) scoreData).a;
            // Same rule for the big board.
            if (score != null && PlayGamesManager.bigPuzzleCount == 0L) {
              PlayGamesManager.bigPuzzleCount = ((m2.a_2) score).s();
              PlayGamesManager.bigLoaded = true;
            }
          }
        });
      }
    }
  }
}
