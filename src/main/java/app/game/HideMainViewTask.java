/*
 * Removes the activity's main view from the layout by setting it to GONE.
 */
package app.game;

import android.view.View;

import justinasmegames.crosswords.MainActivity;

public class HideMainViewTask implements Runnable {
  @Override
  public void run() {
    MainActivity.mainView.setVisibility(View.GONE);
  }
}
