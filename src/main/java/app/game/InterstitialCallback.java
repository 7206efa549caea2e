/*
 * Load and show callbacks for an interstitial. Each one empties AdManager.interstitialAd, and two
 * of them also restore the screen and request a replacement.
 */
package app.game;

import app.crossword.GameScreen;

public class InterstitialCallback extends d1.i_2 {
  @Override
  public void a() {
    AdManager.interstitialAd = null;
    // Undoes the screen id 4 set by AdManager.showInterstitialIfDue.
    GameScreen.screenId = GameScreen.savedScreenId;
    AdManager.loadInterstitial();
  }

  @Override
  public void b(d1.a_2 adError) {
    AdManager.interstitialAd = null;
    GameScreen.screenId = GameScreen.savedScreenId;
    AdManager.loadInterstitial();
  }

  @Override
  public void c() {
    // Only the ad is cleared here. The screen id and the next request are left to a or b.
    AdManager.interstitialAd = null;
  }

  public InterstitialCallback(l1.b_2 loadCallback) {}
}
