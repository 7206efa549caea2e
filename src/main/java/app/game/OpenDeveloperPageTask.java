package app.game;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class OpenDeveloperPageTask implements Runnable {
  public final String developerId;
  public final Activity activity;

  public OpenDeveloperPageTask(String developerId, Activity activity) {
    this.developerId = developerId;
    this.activity = activity;
  }

  @Override
  public void run() {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse("https://play.google.com/store/apps/developer").buildUpon()
            .appendQueryParameter("id", developerId)
            .build());
    // A non-null launch intent means the com.android.vending package is installed and can be
    // launched.
    boolean hasMarketApp = activity.getPackageManager().getLaunchIntentForPackage("com.android.vending") != null;
    if (hasMarketApp) {
      intent.setPackage("com.android.vending");
    }
    // startActivity throws ActivityNotFoundException if no app can handle the intent.
    activity.startActivity(intent);
  }
}
