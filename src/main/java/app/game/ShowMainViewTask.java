/*
 * Makes the activity's main view visible again by setting it to VISIBLE.
 */
package app.game;

import android.view.View;

import justinasmegames.crosswords.MainActivity;

public class ShowMainViewTask implements Runnable {
  @Override
  public void run() {
    MainActivity.mainView.setVisibility(View.VISIBLE);
  }
}
