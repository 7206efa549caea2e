/*
 * Checks game-service sign-in, achievements and leaderboards by tapping the menu. Request codes
 * 9011, 9013 and 9014 are used for the sign-in, achievements and leaderboards screens. Sign-in
 * only takes effect once an OK result comes back, and it then loads counts from the leaderboard
 * scores.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.crossword.MenuScreen;
import justinasmegames.crosswords.GameDriver;
import justinasmegames.crosswords.R;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
	static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	@Test
	public void signInButtonSignsInOnlyOnASuccessfulResult() {
		new u1.c_2().e();
		PlayGamesManager.smallPuzzleCount = 0;
		PlayGamesManager.smallLoaded = false;
		// A small-leaderboard score of 7 is set up, so that after sign-in smallPuzzleCount reads
		// 7.
		x2.f_2.scores.put(string(R.string.leaderboard_solved_puzzles__small), 7L);
		GameDriver game = new GameDriver();
		MenuScreen menu = game.renderer.gameState.menu;
		ShadowActivity activity = shadowOf(game.activity);
		assertFalse(PlayGamesManager.isSignedIn());

		game.tap(menu.signInButton);
		ShadowActivity.IntentForResult started = activity.getNextStartedActivityForResult();
		assertEquals(9011, started.requestCode);
		// A cancelled result leaves the player signed out.
		activity.receiveResult(started.intent, Activity.RESULT_CANCELED, new Intent());
		assertFalse(PlayGamesManager.isSignedIn());

		game.tap(menu.signInButton);
		started = activity.getNextStartedActivityForResult();
		activity.receiveResult(started.intent, Activity.RESULT_OK, new Intent());
		// One frame has to run after the OK result before the signed-in state and the loaded count
		// show.
		game.frames(1);
		assertTrue(PlayGamesManager.isSignedIn());
		assertEquals(7, PlayGamesManager.smallPuzzleCount);
		// Once signed in, the button starts no further sign-in screen.
		game.tap(menu.signInButton);
		assertNull(activity.getNextStartedActivityForResult());
	}

	@Test
	public void achievementsAndLeaderboardsOpenAndASolveUnlocksAndSubmits() {
		u1.a_2.b(new Intent(), Activity.RESULT_OK);
		x2.j_2.unlocked.clear();
		x2.f_2.scores.clear();
		PlayGamesManager.bigPuzzleCount = 0;
		GameDriver game = new GameDriver();
		MenuScreen menu = game.renderer.gameState.menu;
		game.tap(menu.achievementsButton);
		assertEquals(9013, shadowOf(game.activity).getNextStartedActivityForResult().requestCode);
		game.tap(menu.leaderboardButton);
		assertEquals(9014, shadowOf(game.activity).getNextStartedActivityForResult().requestCode);

		game.play(0, 12, false);
		game.solve();
		// A single solve unlocks these six achievements in this order and submits 1 to the big
		// leaderboard.
		assertEquals(Arrays.asList(string(R.string.achievement_welcome),
				string(R.string.achievement_way_to_go_10_completed), string(R.string.achievement_way_to_go_100_completed),
				string(R.string.achievement_way_to_go_1000_completed), string(R.string.achievement_fast_big),
				string(R.string.achievement_challenge_accepted)), x2.j_2.unlocked);
		assertEquals(1L, (long) x2.f_2.scores.get(string(R.string.leaderboard_solved_puzzles__big)));
	}
}
