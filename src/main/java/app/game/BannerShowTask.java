/*
 * Makes the ad banner visible again. It needs bannerAd from AdManager's constructor.
 */
package app.game;

import android.view.View;

public class BannerShowTask implements Runnable {
  @Override
  public void run() {
    AdManager.bannerAd.setVisibility(View.VISIBLE);
  }
}
