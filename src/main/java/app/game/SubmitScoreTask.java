/*
 * Records one more solved puzzle for the leaderboard that matches gridSize, then submits the new
 * total. It does nothing, and leaves the count as it is, when there is no signed-in account.
 */
package app.game;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import justinasmegames.crosswords.R;

public class SubmitScoreTask implements Runnable {
  public final Activity activity;
  public final int gridSize;

  public SubmitScoreTask(Activity activity, int gridSize) {
    this.activity = activity;
    this.gridSize = gridSize;
  }

  @Override
  public void run() {
    GoogleSignInAccount account = u1.a_2.a(activity);
    if (account != null) {
      long newScore;
      // Grid over 10 is big, 9 to 10 is medium, and 8 or less is small. For example, gridSize 9
      // with a medium count of 41 submits 42.
      if (gridSize > 10) {
        newScore = ++PlayGamesManager.bigPuzzleCount;
        ((x2.f_2) j2.f_2.b(activity, account))
          .h(activity.getString(R.string.leaderboard_solved_puzzles__big),
            newScore);
      } else if (gridSize > 8) {
        newScore = ++PlayGamesManager.mediumPuzzleCount;
        ((x2.f_2) j2.f_2.b(activity, account))
          .h(activity.getString(R.string.leaderboard_solved_puzzles__medium),
            newScore);
      } else {
        // If the counts are not loaded yet, the first solve submits 1. LoadLeaderboardStatsTask
        // then leaves that nonzero count in place.
        newScore = ++PlayGamesManager.smallPuzzleCount;
        ((x2.f_2) j2.f_2.b(activity, account))
          .h(activity.getString(R.string.leaderboard_solved_puzzles__small),
            newScore);
      }
    }
  }
}
