/*
 * Builds the API client from the supplied context, looper, settings and callbacks. The options
 * object given by the caller must be a NoOptions instance, while the options the client actually
 * receives are derived from the settings.
 */
package api;

import android.content.Context;
import android.os.Looper;

import client.ApiClient;

public final class ClientFactory extends com.google.android.gms.common.api.a_2.a_3 {
    @Override
    public final com.google.android.gms.common.api.a_2.f_2 a(Context context, Looper looper,
            com.google.android.gms.common.internal.b_2 settings, Object obj,
            com.google.android.gms.common.api.c_2.a_2 callbacks,
            com.google.android.gms.common.api.c_2.b_2 failedListener) {
        // The cast throws ClassCastException for any non-null options object that is not a
        // NoOptions, so callers must pass NoOptions.INSTANCE or null.
        obj = (NoOptions) obj;
        // Options come from ApiClient.extractOptions(settings), not from obj.
        return new ApiClient(context, looper, settings, ApiClient.extractOptions(settings), callbacks, failedListener);
    }
}
