/*
 * Runs one of many small, unrelated jobs, chosen by an integer kind that each constructor fixes
 * and run() switches on. Each constructor stores its arguments in the untyped primary and
 * secondary fields. run() casts them back to the types that constructor took, so a constructor and
 * its case must change together. The jobs include delivering results to listeners under their
 * locks, driving an extraction loop, wiring a manager's components in a fixed order, and piping a
 * length-prefixed byte array. Others collect media track metadata and finish a sign-in exchange.
 * Some cases catch and log their failures; others let exceptions escape run().
 */
package app.render;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import c3.b6;
import c3.f4_2;
import c3.f5;
import c3.g5;
import c3.h5;
import c3.l3_2;
import c3.p5;
import c3.t3_2;
import c3.t4_2;
import c3.t5;
import c3.u5;
import c3.w5;
import c3.x3_2;
import c3.y4_2;
import c3.z2_2;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.ads.i6;
import com.google.android.gms.internal.ads.q1_2;
import com.google.android.gms.internal.ads.s1_2;
import com.google.android.gms.internal.ads.s7;
import com.google.android.gms.internal.ads.t1_2;

import g3.y1_2;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import app.render.a1_2;
import app.render.g_2;
import app.render.q0_2;
import app.render.r_2;

import org.json.JSONObject;

import p2.ah0;
import p2.al;
import p2.cp0;
import p2.f31;
import p2.gc0;
import p2.ho;
import p2.i31;
import p2.i7;
import p2.ia0;
import p2.ja1;
import p2.k30;
import p2.mo;
import p2.r30;
import p2.ul0;
import p2.w9;
import p2.y7;
import p2.z41;
import p2.zr1;

public final class TaskRunnable implements Runnable {

    /**
     * Each of the 24 constructors assigns a different value from 0 to 23. The value therefore
     * picks the branch in run() and tells which types primary and secondary hold.
     */
    public final int kind;

    /**
     * Which argument lands in which field differs between constructors. For kind 5 the byte array
     * goes to primary and the stream to secondary; for kind 0 the executor goes to primary. Always
     * check the constructor before changing a cast in run().
     */
    public final Object primary;
    public final Object secondary;

    public TaskRunnable(final f4_2 service, final b6 appMetadata) {
        super();
        this.kind = 15;
        this.primary = service;
        this.secondary = appMetadata;
    }

    public TaskRunnable(final OutputStream outputStream, final byte[] array) {
        super();
        this.kind = 5;
        this.secondary = outputStream;
        this.primary = array;
    }

    public TaskRunnable(final ah0 emitter, final Object event) {
        super();
        this.kind = 8;
        this.secondary = emitter;
        this.primary = event;
    }

    public TaskRunnable(final com.google.android.gms.ads.internal.util.g_2 holder, final Context context) {
        super();
        this.kind = 1;
        this.primary = holder;
        this.secondary = context;
    }

    public TaskRunnable(final com.google.android.gms.internal.ads.m_2 fetchTask, final View view) {
        super();
        this.kind = 4;
        this.primary = fetchTask;
        this.secondary = view;
    }

    public TaskRunnable(final t4_2 measurement, final Bundle bundle) {
        super();
        this.kind = 16;
        this.primary = measurement;
        this.secondary = bundle;
    }

    public TaskRunnable(final f3.q_2 listenerHolder, final f3.i_2 task) {
        super();
        this.kind = 20;
        this.primary = listenerHolder;
        this.secondary = task;
    }

    public TaskRunnable(final g3.s_2 service, final Bundle bundle) {
        super();
        this.kind = 21;
        this.secondary = service;
        this.primary = bundle;
    }

    public TaskRunnable(final y1.j0_2 coordinator, final e3.l_2 response) {
        super();
        this.kind = 2;
        this.primary = coordinator;
        this.secondary = response;
    }

    public TaskRunnable(final n1.f_2 owner, final w9 value) {
        super();
        this.kind = 3;
        this.primary = owner;
        this.secondary = value;
    }

    public TaskRunnable(final o3.f_2 listenerHolder, final o3.k_2 task) {
        super();
        this.kind = 23;
        this.primary = listenerHolder;
        this.secondary = task;
    }

    public TaskRunnable(final t4_2 measurement, final Boolean enabled) {
        super();
        this.kind = 17;
        this.primary = measurement;
        this.secondary = enabled;
    }

    public TaskRunnable(final r_2 request, final ja1 executor) {
        super();
        this.kind = 0;
        this.secondary = request;
        this.primary = executor;
    }

    public TaskRunnable(final f5 connection, final z2_2 service) {
        super();
        this.kind = 18;
        this.primary = connection;
        this.secondary = service;
    }

    public TaskRunnable(final t5 manager, final u5 config) {
        super();
        this.kind = 19;
        this.primary = manager;
        this.secondary = config;
    }

    public TaskRunnable(final r30 playerView, final MediaPlayer mediaPlayer) {
        super();
        this.kind = 6;
        this.primary = playerView;
        this.secondary = mediaPlayer;
    }

    public TaskRunnable(final ia0 owner, final JSONObject json) {
        super();
        this.kind = 7;
        this.secondary = owner;
        this.primary = json;
    }

    /**
     * Copies holder.o when the task is built, so kind 12 later destroys that WebView even if
     * holder.o has been replaced in the meantime.
     */
    public TaskRunnable(final z41 holder) {
        super();
        this.kind = 12;
        this.primary = holder;
        this.secondary = holder.o;
    }

    public TaskRunnable(final gc0 owner, final f31 value) {
        super();
        this.kind = 11;
        this.secondary = owner;
        this.primary = value;
    }

    public TaskRunnable(final cp0 owner, final q1_2 callback) {
        super();
        this.kind = 10;
        this.secondary = owner;
        this.primary = callback;
    }

    public TaskRunnable(final k30 owner, final String value, final b.c_2 extra) {
        super();
        this.kind = 14;
        this.secondary = owner;
        this.primary = value;
    }

    public TaskRunnable(final k30 owner, final String value) {
        super();
        this.kind = 9;
        this.secondary = owner;
        this.primary = value;
    }

    public TaskRunnable(final s7 owner, final i6 value) {
        super();
        this.kind = 13;
        this.primary = owner;
        this.secondary = value;
    }

    public TaskRunnable(final g3.g1_2 receiver, final Intent intent) {
        super();
        this.kind = 22;
        this.secondary = receiver;
        this.primary = intent;
    }

    /**
     * Holds the holder's lock c for the whole delivery. Only when listener d is set does it read
     * the task's exception e under the task's own lock a, then pass it on. The locks are always
     * taken holder first, then task.
     */
    private final void notifyFailure() {
        synchronized (((o3.f_2) this.primary).c) {
            final o3.f_2 listenerHolder = (o3.f_2) this.primary;
            if ((o3.b_2) listenerHolder.d != null) {
                final o3.b_2 listener = (o3.b_2) listenerHolder.d;
                final o3.k_2 task = (o3.k_2) this.secondary;
                Exception exception;
                synchronized (task.a) {
                    exception = task.e;
                }
                listener.a(exception);
            }
        }
    }

    /**
     * The switch covers every kind a constructor can assign, and kind is final, so exactly one
     * case runs per call.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 23: {
                notifyFailure();
                return;
            }
            case 22: {
                // Forwards the intent to receiver.b together with receiver.c as the first
                // argument.
                final g3.g1_2 receiver = (g3.g1_2) this.secondary;
                final Intent intent = (Intent) this.primary;
                receiver.b.a(receiver.c, intent);
                return;
            }
            case 21: {
                final g3.s_2 service = (g3.s_2) this.secondary;
                final Bundle bundle = (Bundle) this.primary;
                final g3.d1_2 guard = service.g;
                // The extractor loop starts only when the guard's b call on a q0_2 wrapping the
                // bundle yields true; otherwise this case returns without work.
                if ((Boolean) guard.b(new q0_2(guard, bundle))) {
                    final g3.s0_2 extractor = service.h;
                    final q1.a0_2 logger = g3.s0_2.k;
                    logger.a("Run extractor loop");
                    // compareAndSet lets only one caller run the loop at a time. A second caller
                    // sees j already true, logs and returns. The flag is cleared after the loop
                    // ends so a later call can start again.
                    if (!extractor.j.compareAndSet(false, true)) {
                        logger.e("runLoop already looping; return");
                        return;
                    }
                    while (true) {
                        x2.i0_2 extractionTask;
                        try {
                            // Pulls tasks until extractor.i.a() yields null. A g3.r0_2 thrown here
                            // also ends the loop, because extractionTask is then set to null.
                            extractionTask = extractor.i.a();
                        }
                        catch (final g3.r0_2 error) {
                            g3.s0_2.k.b("Error while getting next extraction task: %s", error.getMessage());
                            // A negative l means the error carries no task id. Only ids of 0 or
                            // more are reported through b0 and extractor.a.
                            if (error.l >= 0) {
                                extractor.h.zza_6().b0(error.l);
                                extractor.a(error.l, error);
                            }
                            extractionTask = null;
                        }
                        if (extractionTask == null) {
                            break;
                        }
                        try {
                            // Routes by runtime type to one of six handlers, b through g. For
                            // example, a g3.k1_2 task goes to extractor.d. A task of any other
                            // type is only logged, and the loop moves on.
                            if (extractionTask instanceof g3.l0_2) {
                                extractor.b.a((g3.l0_2) extractionTask);
                                continue;
                            }
                            if (extractionTask instanceof y1_2) {
                                extractor.c.a((y1_2) extractionTask);
                                continue;
                            }
                            if (extractionTask instanceof g3.k1_2) {
                                extractor.d.a((g3.k1_2) extractionTask);
                                continue;
                            }
                            if (extractionTask instanceof g3.m1_2) {
                                extractor.e.a((g3.m1_2) extractionTask);
                                continue;
                            }
                            if (extractionTask instanceof g3.q1_2) {
                                extractor.f.a((g3.q1_2) extractionTask);
                                continue;
                            }
                            if (extractionTask instanceof g3.s1_2) {
                                extractor.g.a((g3.s1_2) extractionTask);
                                continue;
                            }
                            g3.s0_2.k.b("Unknown task type: %s", extractionTask.getClass().getName());
                        }
                        catch (final Exception ex) {
                            // A failing handler does not stop the loop. The task's id m is
                            // reported through b0 and extractor.a, then the next task is fetched.
                            g3.s0_2.k.b("Error during extraction task: %s", ex.getMessage());
                            extractor.h.zza_6().b0(extractionTask.m);
                            extractor.a(extractionTask.m, ex);
                        }
                    }
                    extractor.j.set(false);
                    return;
                }
                return;
            }
            case 20: {
                // Reads and notifies under lock m, so listener n cannot be swapped out
                // mid-delivery.
                synchronized (((f3.q_2) this.primary).m) {
                    final f3.e_2 listener = ((f3.q_2) this.primary).n;
                    if (listener != null) {
                        final Exception exception = ((f3.i_2) this.secondary).i();
                        // The task's i() must return an exception here; if it returns null, a
                        // NullPointerException with message "null reference" escapes run().
                        Objects.requireNonNull(exception, "null reference");
                        listener.a(exception);
                    }
                    return;
                }
            }
            case 19: {
                final t5 manager = (t5) this.primary;
                final u5 config = (u5) this.secondary;
                // The checks in z().c() come first. Each component (storage, h5, i6, y4, p5) has
                // e() called on it before it is stored on the manager. settings.d needs manager.a
                // to be non-null, or a NullPointerException is thrown before the later components
                // exist.
                manager.z().c();
                manager.k = new t3_2(manager);
                final c3.j_2 storage = new c3.j_2(manager);
                storage.e();
                manager.c = storage;
                final c3.f_2 settings = manager.K();
                final x3_2 uploader = manager.a;
                Objects.requireNonNull(uploader, "null reference");
                settings.d = uploader;
                final h5 h5 = new h5(manager);
                h5.e();
                manager.i = h5;
                final c3.i6 i6 = new c3.i6(manager);
                i6.e();
                manager.f = i6;
                final y4_2 y4 = new y4_2(manager);
                y4.e();
                manager.h = y4;
                final p5 p5 = new p5(manager);
                p5.e();
                manager.e = p5;
                manager.d = new l3_2(manager);
                // A mismatch between counters q and r is only logged; start-up continues and m is
                // still set to true.
                if (manager.q != manager.r) {
                    manager.x().g.c("Not all upload components initialized", manager.q, manager.r);
                }
                manager.m = true;
                // The second phase uses the same manager object. It relies on c having just been
                // assigned above, so it must stay after the wiring steps.
                final t5 started = (t5) this.primary;
                started.z().c();
                final c3.j_2 startedStorage = started.c;
                t5.I(startedStorage);
                startedStorage.g();
                // A stored value of 0 counts as unset. Only then is it filled from y().a(), so a
                // non-zero value is kept on later runs.
                if (started.i.j.a() == 0L) {
                    started.i.j.b(started.y().a());
                }
                started.D();
                return;
            }
            case 18: {
                // Holds the f5 monitor while clearing a and attaching the service. Callers
                // synchronizing on the same f5 see these changes together.
                synchronized ((f5) this.primary) {
                    ((f5) this.primary).a = false;
                    // When c.i() is true, the service passed in is not attached, and only flag a
                    // is cleared.
                    if (!((f5) this.primary).c.i()) {
                        ((com.google.android.gms.measurement.internal.d_2) ((f5) this.primary).c.b).x().o.a("Connected to service");
                        final g5 client = ((f5) this.primary).c;
                        final z2_2 service = (z2_2) this.secondary;
                        // client.c() runs first, and the service must be non-null. It is stored as
                        // client.e before n() and then m() are called, in that order.
                        client.c();
                        Objects.requireNonNull(service, "null reference");
                        client.e = service;
                        client.n();
                        client.m();
                    }
                    return;
                }
            }
            case 17: {
                ((t4_2) this.primary).D((Boolean) this.secondary, true);
                return;
            }
            case 16: {
                final t4_2 measurement = (t4_2) this.primary;
                final Bundle bundle = (Bundle) this.secondary;
                // The c() and d() checks run before the bundle is read. A null bundle throws
                // NullPointerException, and the "name" entry must pass d_2.e.
                measurement.c();
                measurement.d();
                Objects.requireNonNull(bundle, "null reference");
                final String name = bundle.getString("name");
                com.google.android.gms.common.internal.d_2.e(name);
                // While measurement is disabled, the property is left in place and only a message
                // is logged.
                if (!((com.google.android.gms.measurement.internal.d_2) measurement.b).b()) {
                    ((com.google.android.gms.measurement.internal.d_2) measurement.b).x().o.a("Conditional property not cleared since app measurement is disabled");
                    return;
                }
                final w5 w5 = new w5(name, 0L, null, "");
                final c3.r_2 expiredEvent;
                try {
                    // Builds the expired event from the bundle's app_id, name, params and
                    // creation_timestamp. If s0_2 rejects them with IllegalArgumentException, the
                    // case returns quietly and nothing is cleared.
                    expiredEvent = ((com.google.android.gms.measurement.internal.d_2) measurement.b).A().s0(bundle.getString("app_id"), bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), "", bundle.getLong("creation_timestamp"), true, true);
                }
                catch (final IllegalArgumentException ex) {
                    return;
                }
                // The property is rebuilt from the bundle with an empty origin, the w5 built from
                // the name with a zero timestamp, and the expired event above. It is then handed
                // to v().h.
                final c3.b_2 conditionalProperty = new c3.b_2(bundle.getString("app_id"), "", w5, bundle.getLong("creation_timestamp"), bundle.getBoolean("active"), bundle.getString("trigger_event_name"), null, bundle.getLong("trigger_timeout"), null, bundle.getLong("time_to_live"), expiredEvent);
                ((com.google.android.gms.measurement.internal.d_2) measurement.b).v().h(conditionalProperty);
                return;
            }
            case 15: {
                ((f4_2) this.primary).l.a();
                final t5 manager = ((f4_2) this.primary).l;
                final b6 appMetadata = (b6) this.secondary;
                manager.z().c();
                manager.b();
                com.google.android.gms.common.internal.d_2.e(appMetadata.l);
                final c3.g_2 consent = c3.g_2.b(appMetadata.G);
                // The stored consent is read before m() writes the new one. The comparison below
                // therefore sees the old value, and k(appMetadata) runs only when
                // consent.i(storedConsent) is true.
                final c3.g_2 storedConsent = manager.L(appMetadata.l);
                manager.x().o.c("Setting consent, package, consent", appMetadata.l, consent);
                manager.m(appMetadata.l, consent);
                if (consent.i(storedConsent)) {
                    manager.k(appMetadata);
                    return;
                }
                return;
            }
            case 14: {
                final k30 owner = (k30) this.secondary;
                final String value = (String) this.primary;
                // Forwards the captured string to owner.n, cast to zr1, through Y.
                final zr1 target = (zr1) owner.n;
                final int ignored = y7.a;
                target.Y(value);
                return;
            }
            case 13: {
                // Delegates the whole job to the static s7.z with both captured values.
                s7.z((s7) this.primary, (i6) this.secondary);
                return;
            }
            case 12: {
                ((WebView) this.secondary).destroy();
                return;
            }
            case 11: {
                final gc0 owner = (gc0) this.secondary;
                final f31 value = (f31) this.primary;
                ((i31) owner.q_3).c.G(value);
                return;
            }
            case 10: {
                final q1_2 callback = (q1_2) this.primary;
                // TextUtils.isEmpty is true for both null and "". A value such as "abc" goes to
                // callback.a, while null or "" makes callback.b receive a new, message-less
                // Exception.
                final String value = ((com.google.android.gms.ads.internal.util.f_2) i1.o_2.B.g.f()).o().e;
                if (!TextUtils.isEmpty(value)) {
                    callback.a(value);
                }
                else {
                    callback.b(new Exception());
                }
                return;
            }
            case 9: {
                final k30 owner = (k30) this.secondary;
                final String value = (String) this.primary;
                // Same as kind 14, except owner.n is cast to ul0 and receives the string through
                // l.
                final ul0 target = (ul0) owner.n;
                final int ignored = y7.a;
                target.l(value);
                return;
            }
            case 8: {
                // Any Throwable from the emitter is caught, reported under "EventEmitter.notify"
                // and logged, so it never leaves run().
                try {
                    ((ah0) this.secondary).d_5(this.primary);
                }
                catch (final Throwable t) {
                    i1.o_2.B.g.e(t, "EventEmitter.notify");
                    a1_2.b("Event emitter exception.", t);
                }
                return;
            }
            case 7: {
                ((ia0) this.secondary).l.R("AFMA_updateActiveView", (JSONObject) this.primary);
                return;
            }
            case 6: {
                final r30 playerView = (r30) this.primary;
                final MediaPlayer mediaPlayer = (MediaPlayer) this.secondary;
                final Map<Integer, String> map = r30.D;
                final ho<Boolean> metadataEnabled = mo.f1;
                // Metadata is gathered only when flag f1 is on, playerView.n is set and a player
                // was captured. The listener call at the end runs either way.
                if (al.d.c.a(metadataEnabled).booleanValue() && playerView.n != null && mediaPlayer != null) {
                    final MediaPlayer.TrackInfo[] trackInfo = mediaPlayer.getTrackInfo();
                    if (trackInfo != null) {
                        final HashMap<String, String> hashMap = new HashMap<String, String>();
                        for (int length = trackInfo.length, j = 0; j < length; ++j) {
                            final MediaPlayer.TrackInfo track = trackInfo[j];
                            if (track != null) {
                                final int trackType = track.getTrackType();
                                final MediaFormat format;
                                String codecsKey;
                                String codecName;
                                // Android track type 1 is video and 2 is audio; timed text and any
                                // other types are skipped. Tracks whose format is null are skipped
                                // too.
                                if (trackType != 1) {
                                    if (trackType != 2) {
                                        continue;
                                    }
                                    format = track.getFormat();
                                    if (format == null) {
                                        continue;
                                    }
                                    if (format.containsKey("mime")) {
                                        hashMap.put("audioMime", format.getString("mime"));
                                    }
                                    codecsKey = "codecs-string";
                                    codecName = "audioCodec";
                                }
                                else {
                                    format = track.getFormat();
                                    if (format == null) {
                                        continue;
                                    }
                                    if (format.containsKey("frame-rate")) {
                                        // Frame rate may be stored as a float or an integer.
                                        // getFloat throws ClassCastException for the integer form,
                                        // so the integer is read instead; 30 becomes "30" rather
                                        // than "30.0".
                                        try {
                                            hashMap.put("frameRate", String.valueOf(format.getFloat("frame-rate")));
                                        }
                                        catch (ClassCastException ex) {
                                            hashMap.put("frameRate", String.valueOf(format.getInteger("frame-rate")));
                                        }
                                    }
                                    if (format.containsKey("bitrate")) {
                                        // Bitrate is kept on playerView.C as well as in the map.
                                        // With several video tracks, the last one read wins, in
                                        // both places.
                                        playerView.C = format.getInteger("bitrate");
                                        hashMap.put("bitRate", String.valueOf(playerView.C));
                                    }
                                    if (format.containsKey("width") && format.containsKey("height")) {
                                        // Width 1920 and height 1080 give "1920x1080". Both keys
                                        // must be present.
                                        hashMap.put("resolution", format.getInteger("width") + "x" + format.getInteger("height"));
                                    }
                                    if (format.containsKey("mime")) {
                                        hashMap.put("videoMime", format.getString("mime"));
                                    }
                                    codecsKey = "codecs-string";
                                    codecName = "videoCodec";
                                }
                                // The "codecs-string" key is read only on SDK 30 or later; on
                                // older devices neither codec entry is added.
                                if (Build.VERSION.SDK_INT < 30 || !format.containsKey(codecsKey)) {
                                    continue;
                                }
                                hashMap.put(codecName, format.getString(codecsKey));
                            }
                        }
                        // The event goes out only when at least one entry was found, and its keys
                        // come from all tracks combined.
                        if (!hashMap.isEmpty()) {
                            playerView.n.I("onMetadataEvent", hashMap);
                        }
                    }
                }
                // This runs whatever the metadata outcome, including when the flag is off or the
                // player is null.
                final s1_2 listener = ((r30) this.primary).A;
                if (listener != null) {
                    ((t1_2) listener).e();
                    return;
                }
                return;
            }
            case 5: {
                final OutputStream outputStream = (OutputStream) this.secondary;
                final byte[] array = (byte[]) this.primary;
                DataOutputStream dataOutputStream = null;
                try {
                    dataOutputStream = new DataOutputStream(outputStream);
                    // Writes a 4-byte big-endian length, then the bytes; a 10-byte array becomes
                    // 14 bytes on the stream.
                    dataOutputStream.writeInt(array.length);
                    dataOutputStream.write(array);
                }
                catch (final IOException ex) {
                    // Only IOException is caught here; it is logged and reported under
                    // "LargeParcelTeleporter.pipeData.1".
                    a1_2.g("Error transporting the ad response", ex);
                    final com.google.android.gms.internal.ads.m1_2 reporter = i1.o_2.B.g;
                    com.google.android.gms.internal.ads.b1_2.d(reporter.e, reporter.f).a(ex, "LargeParcelTeleporter.pipeData.1");
                }
                finally {
                    try {
                        // Closing the DataOutputStream also closes the stream it wraps. The raw
                        // stream is closed directly only if the wrapper was never created. Close
                        // failures are swallowed so they cannot replace an earlier error.
                        if (dataOutputStream == null) {
                            if (outputStream != null) {
                                outputStream.close();
                            }
                        }
                        else {
                            dataOutputStream.close();
                        }
                    }
                    catch (final IOException ignored) {
                    }
                }
                return;
            }
            case 4: {
                final com.google.android.gms.internal.ads.m_2 fetchTask = (com.google.android.gms.internal.ads.m_2) this.primary;
                final View view = (View) this.secondary;
                try {
                    // The content object is built from the fetch task's settings (q through w, and
                    // z) before the view is examined.
                    final com.google.android.gms.internal.ads.i_2 content = new com.google.android.gms.internal.ads.i_2(fetchTask.q, fetchTask.r, fetchTask.s, fetchTask.t, fetchTask.u, fetchTask.v, fetchTask.w, fetchTask.z);
                    final Context context = i1.o_2.B.f.e();
                    // When a context exists and x is non-empty, the view's tag is looked up by an
                    // id whose resource name comes from flag N. A tag equal to x makes this view
                    // skipped entirely.
                    if (context != null && !TextUtils.isEmpty(fetchTask.x)) {
                        final Resources resources = context.getResources();
                        final ho<String> tagIdName = mo.N;
                        final String tag = (String) view.getTag(resources.getIdentifier(al.d.c.a(tagIdName), "id", context.getPackageName()));
                        if (tag != null && tag.equals(fetchTask.x)) {
                            return;
                        }
                    }
                    final i7 result = fetchTask.a(view, content);
                    content.b();
                    // Content is dropped when a and b are both 0, or when b is 0 and content.k is
                    // 0. Example: a=2, b=0, k=0 ends here.
                    if (result.a == 0 && result.b == 0) {
                        return;
                    }
                    if (result.b == 0 && content.k == 0) {
                        return;
                    }
                    // Only when b is 0 is the queue checked for an equal entry under lock m. When
                    // b is non-zero, the content is added even if an equal one is already queued.
                    if (result.b == 0) {
                        final com.google.android.gms.internal.ads.j_2 queue = fetchTask.o;
                        synchronized (queue.m) {
                            if (((List) queue.o).contains(content)) {
                                return;
                            }
                        }
                    }
                    fetchTask.o.m(content);
                    return;
                }
                catch (final Exception ex) {
                    a1_2.g("Exception in fetchContentOnUIThread", ex);
                    final com.google.android.gms.internal.ads.m1_2 reporter = i1.o_2.B.g;
                    com.google.android.gms.internal.ads.b1_2.d(reporter.e, reporter.f).a(ex, "ContentFetchTask.fetchContent");
                    return;
                }
            }
            case 3: {
                // Kind 3 performs no work.
                return;
            }
            case 2: {
                final y1.j0_2 coordinator = (y1.j0_2) this.primary;
                final e3.l_2 response = (e3.l_2) this.secondary;
                final com.google.android.gms.common.api.a_2.a_3<? extends d3.d_2, d3.a_2> clientBuilder = y1.j0_2.s;
                w1.b_2 result = response.m;
                // Both the sign-in result m and the resolve result n must satisfy w0() before the
                // account is passed on. The log in the inner else treats a false second check as a
                // resolve-account failure.
                if (result.w0()) {
                    final a2.a0_2 resolveResponse = response.n;
                    Objects.requireNonNull(resolveResponse, "null reference");
                    result = resolveResponse.n;
                    if (result.w0()) {
                        final y1.i0_2 callbacks = coordinator.r;
                        final a2.e_2 accountAccessor = resolveResponse.v0();
                        final Set<Scope> scopes = coordinator.o;
                        final y1.a0_2 callback = (y1.a0_2) callbacks;
                        // The accessor and scopes are always stored on the callback when both are
                        // non-null. g is called on a at once only when flag e is already set.
                        if (accountAccessor != null && scopes != null) {
                            callback.c = accountAccessor;
                            callback.d = scopes;
                            if (callback.e) {
                                callback.a.g(accountAccessor, scopes);
                            }
                        }
                        else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            // A null accessor or scope set is reported to b as a w1.b_2 built with
                            // 4.
                            callback.b(new w1.b_2(4));
                        }
                    }
                    else {
                        final String value = String.valueOf(result);
                        final StringBuilder sb = new StringBuilder(value.length() + 48);
                        sb.append("Sign-in succeeded with resolve account failure: ");
                        sb.append(value);
                        Log.wtf("SignInCoordinator", sb.toString(), new Exception());
                        ((y1.a0_2) coordinator.r).b(result);
                    }
                }
                else {
                    ((y1.a0_2) coordinator.r).b(result);
                }
                ((com.google.android.gms.common.internal.a_2) coordinator.q).p();
                return;
            }
            case 1: {
                // The whole case holds lock d, because notifyAll must be called by the monitor's
                // owner. Threads waiting on d wake only after e has been written.
                synchronized (((com.google.android.gms.ads.internal.util.g_2) this.primary).d) {
                    final com.google.android.gms.ads.internal.util.g_2 holder = (com.google.android.gms.ads.internal.util.g_2) this.primary;
                    final Context context = (Context) this.secondary;
                    String userAgent;
                    try {
                        // Creating a WebView can throw, for example when its provider is
                        // unavailable. Any Throwable falls back to the agent string from g_2.K().
                        userAgent = new WebView(context).getSettings().getUserAgentString();
                    }
                    catch (final Throwable t) {
                        userAgent = com.google.android.gms.ads.internal.util.g_2.K();
                    }
                    holder.e = userAgent;
                    ((com.google.android.gms.ads.internal.util.g_2) this.primary).d.notifyAll();
                    return;
                }
            }
            case 0: {
                final r_2 request = (r_2) this.secondary;
                final ExecutorService executor = (ja1) this.primary;
                final i1.o_2 services = i1.o_2.B;
                // When m.b rejects the request's a, d and e, the same three values go to m.c and
                // nothing is scheduled. Otherwise a g_2 built from the request and 1 is queued on
                // the executor.
                if (!services.m.b(request.a, request.d, request.e)) {
                    services.m.c(request.a, request.d, request.e);
                    return;
                }
                executor.execute(new g_2(request, 1));
                return;
            }
        }
    }
}
