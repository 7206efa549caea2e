/*
 * Gives a base set of WebView and device helpers in which most instance methods only throw, while
 * onConfigChanged and getNetworkType return fixed values and the constructor and onActivityCreated
 * do nothing. The static isPrivilegedUid is the only method here that reads process state.
 */
package app.render;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;

import com.google.android.gms.internal.ads.y1_2;
import com.google.android.gms.internal.ads.z1_2;

import java.io.InputStream;
import java.util.Map;

import host.HostContext;

/**
 * Compatibility helpers for WebView and device features.
 * Methods that throw here have no base implementation.
 */
@TargetApi(16)
public class WebViewCompat {

    /**
     * The host argument is ignored, so creating this object has no side effects.
     */
    public WebViewCompat(HostContext host) {
    }

    public void onActivityCreated(Activity activity) {
    }

    /** Returns true if running as the root (0) or system (1000) UID. */
    public final static boolean isPrivilegedUid() {
        // Process.myUid returns the Linux UID of the calling process.
        int uid = android.os.Process.myUid();
        return uid == 0 || uid == 1000;
    }

    public boolean applySettings(Context context, WebSettings settings) {
        // throw null raises a NullPointerException at run time, so any caller reaching this base
        // method fails.
        throw null;
    }

    public String getUserAgent(Context context) {
        throw null;
    }

    public void clearCache(Context context) {
        throw null;
    }

    public Drawable createBlurredDrawable(Context context, Bitmap bitmap, boolean applyBlur, float scale) {
        throw null;
    }

    public int getSyncFlag(ContentResolver resolver) {
        throw null;
    }

    public int getSettingsValue(ContentResolver resolver) {
        throw null;
    }

    public boolean isViewAttached(View view) {
        throw null;
    }

    public int getDeviceType() {
        throw null;
    }

    public long getUptime() {
        throw null;
    }

    public ViewGroup.LayoutParams createLayoutParams() {
        throw null;
    }

    public CookieManager getCookieManager(Context context) {
        throw null;
    }

    public z1_2 createWebView(y1_2 context, com.google.android.gms.internal.ads.v_2 callback, boolean shouldAttach) {
        throw null;
    }

    public int getApiLevel() {
        throw null;
    }

    public WebResourceResponse createResponse(String mimeType, String encoding, int statusCode, String reason, Map<String, String> headers, InputStream stream) {
        throw null;
    }

    /**
     * Returns false without looking at the activity or configuration.
     */
    public boolean onConfigChanged(Activity activity, Configuration config) {
        return false;
    }

    /** Base implementation always returns 1001. */
    public int getNetworkType(Context context, TelephonyManager telephonyManager) {
        // Both arguments are ignored, so no device lookup happens here.
        return 1001;
    }
}
