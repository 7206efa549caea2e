/*
 * Sets up advertising for an activity. The constructor runs a guarded one-time setup, builds a
 * banner aligned to the bottom centre and sized from the screen, then starts the first
 * interstitial request. State is shared through static fields, so the constructor must run before
 * loadInterstitial or showInterstitialIfDue, which read currentActivity, initialized and
 * lastAdTime. loadInterstitial stores a ready interstitial in interstitialAd and attaches
 * InterstitialCallback, which clears it and asks for the next one. showInterstitialIfDue keeps
 * interstitials at least 300 seconds apart and switches GameScreen.screenId while one is handed
 * the activity.
 */
package app.game;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.ads.c0_2;

import java.util.Objects;

import justinasmegames.crosswords.R;

import app.render.a1_2;

import p2.al;
import p2.cw;
import p2.hc0;
import p2.ho;
import p2.kn;
import p2.mo;
import p2.u20;
import p2.yu0;

import x2.j0_2;

import app.crossword.GameScreen;
import game.render.App;

public class AdManager {
  public static Activity currentActivity;
  public static l1.a_2 interstitialAd;
  public static d1.g_2 bannerAd;
  public static boolean adsEnabled;
  /**
   * True from the start of a request until either load callback fires; it keeps a second request
   * from starting.
   */
  public static boolean interstitialLoading = false;
  public static boolean initialized = false;
  /**
   * Wall-clock milliseconds of construction or of the last interstitial handed the activity.
   */
  public static long lastAdTime;

  public AdManager(Activity activity) {
    currentActivity = activity;

    final h1.c_2 listener = new h1.c_2() {
      @Override
      public void a(h1.b_2 status) {}
    };
    c0_2 manager = c0_2.a();
    // All three branches run while holding manager.b, so only one caller at a time sees d unset.
    // The first caller sets d and runs the setup calls. Later callers, once d is set, only add
    // their listener to list a. When d is unset but e is set, c() is called instead.
    synchronized (manager.b) {
      if (manager.d) {
        c0_2.a().a.add(listener);
      }
      else if (manager.e) {
        manager.c();
      } else {
        manager.d = true;
        c0_2.a().a.add(listener);
        try {
          if (yu0.n == null)
            yu0.n = new yu0();
          yu0 instance = yu0.n;
          instance.e(activity, null);
          manager.d(activity);
          manager.c.z3(new kn(manager));
          manager.c.Y2(new cw());
          manager.c.c();
          manager.c.S3(null, new h2.b_2(null));
          Objects.requireNonNull(manager.f);
          Objects.requireNonNull(manager.f);
          mo.a(activity);
          ho<Boolean> flag = mo.i3;
          // The fallback runs only when flag mo.i3 reads false and manager.b() does not end in
          // "0". It logs the notice and posts j1.j_2 with the listener to the u20.b handler.
          if (!al.d.c.a(flag).booleanValue() && !manager.b().endsWith("0")) {
            a1_2.f("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
            manager.g = new hc0(manager);
            u20.b.post(new j1.j_2(manager, listener));
          }
        } catch (RemoteException e) {
          // A RemoteException anywhere in the setup is logged and construction continues, with d
          // already set.
          a1_2.j("MobileAdsSettingManager initialization failed", e);
        }
      }
    }

    // Width over height of the whole system display, e.g. 1080 / 2340 ≈ 0.46 on a portrait phone.
    float displayRatio = (float) Resources.getSystem().getDisplayMetrics().widthPixels /
                         (float) Resources.getSystem().getDisplayMetrics().heightPixels;
    new j0_2(displayRatio);

    bannerAd = new d1.g_2(currentActivity);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
    bannerAd.setLayoutParams(params);
    bannerAd.setAdUnitId(currentActivity.getString(R.string.ad_banner_id));
    d1.d_2.a_2 adRequestBuilder = new d1.d_2.a_2();
    d1.d_2 adRequest = new d1.d_2(adRequestBuilder);

    Display display = currentActivity.getWindowManager().getDefaultDisplay();
    DisplayMetrics metrics = new DisplayMetrics();
    display.getMetrics(metrics);
    // Window width in density-independent pixels, truncated, e.g. 1080 px at density 2.625 gives
    // 411.
    int x = (int) (metrics.widthPixels / metrics.density );
    d1.e_2 adSize;
    {
      Context context = currentActivity;
      d1.e_2 defaultSize = d1.e_2.i;
      Handler handler = u20.b;
      int j = -1;
      // j stays -1 unless the context, its resources, the display metrics and the configuration
      // are all present. Otherwise it is the rounded screen height in dp, e.g. 2213 px / 2.625
      // gives 843.
      if (context != null) {
        Resources resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context).getResources();
        if (resources != null) {
          DisplayMetrics displayMetrics = resources.getDisplayMetrics();
          if (displayMetrics != null && resources.getConfiguration() != null) {
            j = Math.round(displayMetrics.heightPixels / displayMetrics.density);
          }
        }
      }
      int l = j;

      if (l == -1) {
        // Without a height, the fixed size q_3 is used and the width-based calculation is skipped.
        adSize = d1.e_2.q_3;
      }
      else {
        // Calculate the banner height for the screen width, limited to 15% of the screen height and at most 90.
        int max = Math.min(90, Math.round(l * 0.15f));
        int y;
        // Worked example for 411 x 843 dp: max = min(90, 126) = 90, 411 falls to the last branch,
        // y = round(411 / 320 * 50) = 64, so the height is 64. At 800 dp wide, y = round(800 / 728
        // * 90) = 99, which is clamped to 90.
        if (x > 655) {
          y = Math.round(x / 728.0f * 90);
        }
        else if (x > 632) {
          y = 81;
        }
        else if (x > 526) {
          y = Math.round(x / 468.0f * 60);
        }
        else if (x > 432) {
          y = 68;
        }
        else {
          y = Math.round(x / 320.0f * 50);
        }
        // Keep the banner height between 50 and the limit above.
        int height = Math.max(Math.min(y, max), 50);
        // The width stays x. The floor of 50 is applied last, so a short screen, e.g. 300 dp tall
        // with max 45, still gets height 50.
        adSize = new d1.e_2(x, height);
      }
      adSize.d = true;
    }
    
    bannerAd.setAdSize(adSize);
    bannerAd.a(adRequest);
    // lastAdTime is set here, so the first interstitial can come no sooner than 300 seconds after
    // construction. initialized is set last, so showInterstitialIfDue does nothing until the
    // constructor has finished.
    loadInterstitial();
    lastAdTime = System.currentTimeMillis();
    initialized = true;
  }

  /**
   * Builds a fresh request for the interstitial unit id read from resources. Needs currentActivity
   * to have been set by the constructor.
   */
  public static void loadInterstitial() {
    interstitialLoading = true;
    d1.d_2.a_2 adRequestBuilder = new d1.d_2.a_2();
    d1.d_2 adRequest = new d1.d_2(adRequestBuilder);
    l1.a_2.a(
      currentActivity, currentActivity.getString(R.string.ad_interstitial_id), adRequest,
      new l1.b_2() {
        @Override
        public void a(d1.j_2 adError) {
          // On error the slot is emptied, so the next due check starts a fresh request.
          interstitialLoading = false;
          interstitialAd = null;
        }

        @Override
        public void b(Object object) {
          // On success the ad is kept for showInterstitialIfDue and given an InterstitialCallback.
          l1.a_2 interstitialAd1 = (l1.a_2) object;
          interstitialLoading = false;
          interstitialAd = interstitialAd1;
          interstitialAd1.b(
            new InterstitialCallback(this)
          );
        }
      }
    );
  }

  public static void showInterstitialIfDue() {
    Activity activity = (Activity) App.context;
    // Due only when initialized, ads are enabled and more than 300 seconds have passed, e.g.
    // 301000 ms gives 301.0. App.context must be an Activity.
    if (initialized && (System.currentTimeMillis() - lastAdTime) / 1000.0 > 300 && adsEnabled) {
      activity.runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            if (interstitialAd != null) {
              // The 300-second timer restarts when the ad is handed the activity, not when it
              // closes.
              lastAdTime = System.currentTimeMillis();
              // Saves the current screen id in savedScreenId so the interstitial callbacks can restore
              // it afterwards.
              GameScreen.savedScreenId = GameScreen.screenId;
              // Screen id 4 stays in place until InterstitialCallback's a or b puts savedScreenId
              // back.
              GameScreen.screenId = 4;
              interstitialAd.d(activity);
            } else if (!interstitialLoading) {
              loadInterstitial();
            }
          }
        });
    }
  }
}
