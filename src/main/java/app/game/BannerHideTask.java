/*
 * Removes the ad banner from the layout. It needs AdManager's constructor to have created bannerAd
 * first.
 */
package app.game;

import android.view.View;

public class BannerHideTask implements Runnable {
  @Override
  public void run() {
    AdManager.bannerAd.setVisibility(View.GONE);
  }
}
