/*
 * Checks the banner and interstitial flow through AdManager's static state while a GameDriver
 * plays a puzzle and solves it. An interstitial is made due by setting lastAdTime 301 seconds
 * back, just past the 300-second gap. A shown ad is detected by lastAdTime moving up to now and a
 * new interstitialAd replacing the old one.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.crossword.GameScreen;
import justinasmegames.crosswords.GameDriver;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	@Test
	public void bannerHidesOnThePuzzleAndDueInterstitialsShowOnNextPuzzleAndMenu() {
		RatingPrompt.sessionCount = 0;
		RatingPrompt.totalPromptCount = 0;
		GameDriver game = new GameDriver();
		assertSame(game.activity.getWindow().getDecorView(), AdManager.bannerAd.getRootView());
		assertEquals(View.VISIBLE, AdManager.bannerAd.getVisibility());
		// Entering the puzzle, screen 1, hides the banner.
		game.play(0, 12, false);
		assertEquals(1, GameScreen.screenId);
		assertEquals(View.GONE, AdManager.bannerAd.getVisibility());

		game.solve();
		long now = System.currentTimeMillis();
		AdManager.lastAdTime = now - 301_000;
		Object ad = AdManager.interstitialAd;
		// Next starts another puzzle, shows the due interstitial and keeps the banner hidden.
		game.tap(game.renderer.gameState.puzzle.ui.nextButton);
		assertTrue(AdManager.lastAdTime >= now);
		assertNotSame(ad, AdManager.interstitialAd);
		assertEquals(1, GameScreen.screenId);
		assertEquals(View.GONE, AdManager.bannerAd.getVisibility());

		now = System.currentTimeMillis();
		AdManager.lastAdTime = now - 301_000;
		ad = AdManager.interstitialAd;
		// Going home leads to screen 3, where the banner shows again.
		game.tap(game.renderer.gameState.puzzle.ui.homeButton);
		assertTrue(AdManager.lastAdTime >= now);
		assertNotSame(ad, AdManager.interstitialAd);
		assertEquals(3, GameScreen.screenId);
		assertEquals(View.VISIBLE, AdManager.bannerAd.getVisibility());
	}

	@Test
	public void interstitialIsDueAfterASolveAnd300SecondsAndAFailedLoadIsRetried() {
		new GameDriver();
		long now = System.currentTimeMillis();
		// With ads off, nothing is shown even though the ad is due.
		AdManager.adsEnabled = false;
		AdManager.lastAdTime = now - 301_000;
		AdManager.showInterstitialIfDue();
		assertEquals(now - 301_000, AdManager.lastAdTime);
		AdManager.adsEnabled = true;
		// At 299 seconds the ad is not yet due.
		AdManager.lastAdTime = now - 299_000;
		AdManager.showInterstitialIfDue();
		assertEquals(now - 299_000, AdManager.lastAdTime);

		// With loadError set, loading leaves no ad and clears the loading flag.
		l1.a_2.loadError = new d1.j_2();
		AdManager.loadInterstitial();
		l1.a_2.loadError = null;
		assertNull(AdManager.interstitialAd);
		assertFalse(AdManager.interstitialLoading);
		AdManager.lastAdTime = now - 301_000;
		// The first due call after a failed load only loads a new ad and shows nothing. The second
		// call shows it.
		AdManager.showInterstitialIfDue();
		assertNotNull(AdManager.interstitialAd);
		assertEquals(now - 301_000, AdManager.lastAdTime);
		AdManager.showInterstitialIfDue();
		assertTrue(AdManager.lastAdTime >= now);
	}
}
