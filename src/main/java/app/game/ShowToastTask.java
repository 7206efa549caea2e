/*
 * Shows message in the shared MainActivity toast, replacing any earlier text, on every API level
 * except 25.
 */
package app.game;

import android.os.Build;

import justinasmegames.crosswords.MainActivity;

public class ShowToastTask implements Runnable {
  public final String message;

  public ShowToastTask(String message) {
    this.message = message;
  }

  @Override
  public void run() {
    // On API 25 (N_MR1) no toast is shown at all.
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1) {
        MainActivity.toast.setText(message);
        MainActivity.toast.show();
    }
  }
}
