/*
 * Runnable that, when run, starts an ACTION_VIEW intent for the Play Store details page. The
 * page's id is the activity's own package name, so the listing opened always matches the installed
 * app.
 */
package game;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Opens the app's store listing. */
public class RateAppTask implements Runnable {
	public final Activity activity;

	public RateAppTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
	}
}
