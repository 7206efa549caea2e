/*
 * Opens url in whatever app handles ACTION_VIEW for it. startActivity throws if there is none.
 */
package app.game;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class OpenUrlTask implements Runnable {
  public final String url;
  public final Activity activity;

  public OpenUrlTask(String url, Activity activity) {
    this.url = url;
    this.activity = activity;
  }

  @Override
  public void run() {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    activity.startActivity(intent);
  }
}
