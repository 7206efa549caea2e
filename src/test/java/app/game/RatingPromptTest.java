/*
 * Checks when RatingPrompt asks for a review. The counts are read from a ratings file in the app's
 * files directory, so each test writes that file before a GameDriver or AppSettings is built. The
 * line holds four numbers, and the last is a time in milliseconds.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.crossword.AppSettings;
import justinasmegames.crosswords.GameDriver;

@RunWith(RobolectricTestRunner.class)
public class RatingPromptTest {
	static final long DAY = 86_400_000L;

	static File ratings() {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), "ratings");
	}

	static void writeRatings(String line) throws Exception {
		Files.write(ratings().toPath(), line.getBytes());
	}

	@Test
	public void tenthSolveAsksForAReviewOnTheWayToTheMenu() throws Exception {
		// The second number is the prompt count and the third the solve count, as the "2 1 0" line
		// written after the prompt shows. The time is set two days back.
		writeRatings("2 0 9 " + (System.currentTimeMillis() - 2 * DAY));
		RatingPrompt.promptPending = false;
		GameDriver game = new GameDriver();
		assertEquals(9, RatingPrompt.sessionCount);
		game.play(0, 12, false);
		game.solve();
		assertEquals(10, RatingPrompt.sessionCount);

		// The review flow runs on the way home. The log line shows it ran without the store app,
		// after which solves reset to 0 and prompts rise to 1.
		game.tap(game.renderer.gameState.puzzle.ui.homeButton);
		assertEquals("Play Store app is either not installed or not the official version",
				ShadowLog.getLogsForTag("PlayCore").get(0).msg);
		assertEquals(0, RatingPrompt.sessionCount);
		assertEquals(1, RatingPrompt.totalPromptCount);
		assertTrue(RatingPrompt.promptPending);
		assertEquals("2 1 0 " + RatingPrompt.lastPromptTime, new String(Files.readAllBytes(ratings().toPath())));
	}

	@Test
	public void thresholdsGrowWithPromptsAndAPromptGivenTodayIsNotRepeated() throws Exception {
		new GameDriver();
		RatingPrompt.promptPending = false;
		RatingPrompt.promptEnabled = true;
		// Each row is prompts, solves and the expected result. Zero prompts need 10 solves, one
		// needs 20 and two need 40, and five prompts still need 40.
		int[][] cases = {{0, 9, 0}, {0, 10, 1}, {1, 19, 0}, {1, 20, 1}, {2, 39, 0}, {2, 40, 1}, {5, 40, 1}};
		for (int[] c : cases) {
			RatingPrompt.totalPromptCount = c[0];
			RatingPrompt.sessionCount = c[1];
			assertEquals(c[2] == 1, RatingPrompt.shouldPromptReview());
		}
		RatingPrompt.promptEnabled = false;
		assertFalse(RatingPrompt.shouldPromptReview());

		RatingPrompt.promptEnabled = true;
		// At 40 solves a prompt is allowed two days after the last one, but not when the last one
		// was today.
		writeRatings("2 5 40 " + (System.currentTimeMillis() - 2 * DAY));
		new AppSettings();
		assertTrue(RatingPrompt.shouldPromptReview());
		writeRatings("2 5 40 " + System.currentTimeMillis());
		new AppSettings();
		assertFalse(RatingPrompt.shouldPromptReview());
	}
}
