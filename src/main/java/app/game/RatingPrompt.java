/*
 * Decides when to ask for an app review, requests one, and keeps the counters in a file.
 * shouldPromptReview checks the counters. requestReview fetches review info on the UI thread, then
 * either completes at once or starts Play Core's dialog activity, and right away resets the
 * session count, marks a prompt as pending and saves. The state is written as one line to
 * files/ratings.
 */
package app.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import game.render.App;
import q1.a0_2;

public abstract class RatingPrompt {
  public static int sessionCount;
  public static int totalPromptCount;
  public static boolean promptPending = false;
  public static boolean promptEnabled;
  public static long lastPromptTime;

  /**
   * The counter updates after the post run on the calling thread, before or while the review
   * request runs. They happen whether or not a review is ever shown.
   */
  public static void requestReview() {
    Activity activity = (Activity) App.context;
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        Context context = activity;
        Context applicationContext = context.getApplicationContext();
        // Falls back to the given context when there is no application context.
        context = applicationContext != null ? applicationContext : context;
        final l3.d_2 manager = new l3.d_2(new l3.g_2(context));
        l3.g_2 service = manager.a;
        a0_2 logger = l3.g_2.c;
        logger.d("requestInAppReview (%s)", service.b);
        o3.k_2 request;
        // Without a service connection, the request becomes a task already failed with error
        // g3.a_2(-1, 1), so the listener below finds c() false and does nothing.
        if (service.a == null) {
          logger.b("Play Store app is either not installed or not the official version");
          g3.a_2 error = new g3.a_2(-1, 1);
          request = new o3.k_2<>();
          request.d(error);
        } else {
          // The task source is given to service.a.b, and its task completes when that call reports
          // back.
          o3.h_2 taskSource = new o3.h_2<>();
          service.a.b(new g3.g_2(service, taskSource, taskSource), taskSource);
          request = taskSource.a;
        }
        request.a(new o3.a_2<ReviewInfo>() {
          @Override
          public void a(o3.k_2 task) {
            if (task.c()) {
              // We can get the ReviewInfo object.
              ReviewInfo reviewInfo = (ReviewInfo) task.b();
              o3.k_2 flow;
              // When j() is true, the flow is a task completed at once with null, and no activity
              // is started.
              if (reviewInfo.j()) {
                flow = new o3.k_2<>();
                flow.e(null);
              } else {
                // Show the review flow through Play Core's dialog activity.
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.a());
                intent.putExtra("window_flags",
                        activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                o3.h_2 flowSource = new o3.h_2<>();
                // The result receiver completes flowSource when the dialog activity reports back.
                intent.putExtra("result_receiver", new l3.c_2(manager.b, flowSource));
                activity.startActivity(intent);
                flow = flowSource.a;
              }
              flow.a(new ReviewCompleteListener(this));
            }
          }
        });
      }
    });
    // Resetting sessionCount and setting promptPending make shouldPromptReview return false until
    // promptPending is cleared.
    sessionCount = 0;
    promptPending = true;
    ++totalPromptCount;
    saveRatingState();
  }

  /**
   * Overwrites files/ratings with a single line. An IOException is only printed, and the state is
   * not saved.
   */
  public static void saveRatingState() {
    String path = App.context.getFilesDir() + "/ratings";
    try (BufferedWriter writer = new BufferedWriter(new FileWriter(new File(path)))) {
      // The line starts with the literal 2, e.g. totals 1, 0 and 0 give "2 1 0 0". lastPromptTime
      // is written but not changed here.
      writer.write("2" + " " + totalPromptCount + " " + sessionCount + " " + lastPromptTime);
      writer.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Never prompts while a prompt is pending or prompts are disabled.
   */
  public static boolean shouldPromptReview() {
    if (promptPending || !promptEnabled) {
      return false;
    }
    // Thresholds: at least 10 sessions before the first prompt, at least 20 before the second, and
    // at least 40 before any later one. For example, total 1 with 20 sessions gives true, but with
    // 19 gives false.
    if (totalPromptCount == 0 && sessionCount > 9) {
      return true;
    } else {
      if (totalPromptCount == 1) {
        if (sessionCount > 19) {
          return true;
        }
      }
      if (totalPromptCount > 1) {
        if (sessionCount > 39) {
          return true;
        }
      }
    }
    return false;
  }
}
