/*
 * Reads whether the advertising ID is marked fake for debug logging, using false when that lookup
 * throws any of the three caught exception types. It then publishes the result into shared static
 * state in y20 under a lock and logs it.
 */
package app.render;

import android.content.Context;

import java.io.IOException;

import app.render.a1_2;
import app.render.v_2;

import p2.y20;

public final class AdDebugLoggingUpdater extends v_2
{
    public final Context context;
    
    public AdDebugLoggingUpdater(final Context context) {
        this.context = context;
    }
    
    @Override
    public final void a() {
        boolean fakeForDebugLogging;
        try {
            fakeForDebugLogging = g1.a_2.b(this.context);
        }
        catch (final IOException | IllegalStateException | w1.g_2 ex) {
            a1_2.g("Fail to get isAdIdFakeForDebugLogging", ex);
            fakeForDebugLogging = false;
        }
        // The "set" marker c and value d change together under y20.b, so a reader holding the same
        // lock never sees c true with a stale d.
        synchronized (y20.b) {
            y20.c = true;
            y20.d = fakeForDebugLogging;
        }
        final StringBuilder sb = new StringBuilder(43);
        sb.append("Update ad debug logging enablement as ");
        sb.append(fakeForDebugLogging);
        a1_2.i(sb.toString());
    }
}
