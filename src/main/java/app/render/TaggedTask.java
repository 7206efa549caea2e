/*
 * Bundles many small, unrelated tasks into one class: each constructor stores a fixed kind number
 * and up to two objects in primary and secondary, and each interface method casts those two fields
 * to the types its kind expects. The tasks are tracking pack-delivery sessions from a status
 * Bundle, searching an MPEG-PS stream for a timestamp, holding a cross-process file lock,
 * reporting mediation ad load failures, finishing requests queued on a y4_2, and building ad
 * components. No method checks kind before casting, except where it switches on kind, so each
 * method must only be called on an object built by the matching constructor.
 */
package app.render;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import adscore.AdComponent;
import adscore.AdEventHub;
import adscore.AdEventListener;
import adscore.AdExecutors;
import adscore.AdLifecycleListener;
import adscore.AdStateListener;
import adscore.AdapterWrapper;
import adscore.Bits;
import adscore.ComponentModule;
import adscore.ComponentProvider;
import adscore.ComposedAdComponent;
import adscore.EventSink;
import adscore.FailureReporter;
import adscore.FutureListener;
import adscore.ListenerPair;
import adscore.LoadCallback;
import adscore.MediaUtil;
import adscore.MediationCallback;
import adscore.PackHeaderReader;
import adscore.PacketBuffer;
import adscore.Payload;
import adscore.PeekableInput;
import adscore.Performable;
import adscore.QueuedRequest;
import adscore.RequestRunner;
import adscore.ResponseParser;
import adscore.ResultSink;
import adscore.SearchResult;
import adscore.StreamInput;
import adscore.TaskExecutor;
import adscore.TimestampMapper;
import adscore.TimestampSearcher;

import adserror.LoadError;

import callbacks.CompletionHandler;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.internal.ads.x1_2;
import com.google.android.gms.internal.ads.y1_2;
import com.google.android.gms.internal.ads.y4_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import measure.DelayedRunnable;
import measure.SessionMonitor;

import mediation.EventAdapterListener;

import org.json.JSONObject;

import packdelivery.ChunkState;
import packdelivery.Operation;
import packdelivery.PackState;
import packdelivery.SessionCleanup;
import packdelivery.SessionState;
import packdelivery.SessionStateTracker;
import packdelivery.SliceState;

import result.PendingResult;

import status.StatusRules;

import support.BundleKeys;
import support.ServiceEventReceiver;

public class TaggedTask implements CompletionHandler, com.google.android.gms.ads.mediation.b_2, ComponentProvider, FutureListener, Performable, TimestampSearcher, Operation {
    /**
     * Chosen by the constructor and fixed for life; onFailure, onSuccess, finish and i() switch on
     * it, and the other methods assume one specific value.
     */
    public final int kind;
    /**
     * primary and secondary hold the kind's two objects, and their runtime types depend entirely
     * on kind; both are public and can be replaced after construction.
     */
    public Object primary;
    public Object secondary;

    // Kind 2 keeps no state, kind 3 a plain map, every other kind a concurrent map and a counter.
    public TaggedTask(int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                primary = new ConcurrentHashMap<String, String>();
                secondary = new AtomicInteger(0);
                break;
            case 2:
                break;
            case 3:
                primary = new HashMap();
                break;
        }
    }

    /**
     * Kind 16 leaves primary null; finish() treats primary as an optional DelayedRunnable to
     * cancel, so it must be assigned from outside for that step to run.
     */
    public TaggedTask(SessionMonitor input) {
        this.kind = 16;
        secondary = input;
    }

    public TaggedTask(CustomEventAdapter customEventAdapter, EventAdapterListener listener) {
        this.kind = 1;
        this.primary = customEventAdapter;
        this.secondary = listener;
    }

    /**
     * Kind 7 is the only kind whose fields provide() can cast.
     */
    public TaggedTask(x1_2 owner, ComponentProvider provider) {
        this.kind = 7;
        this.primary = owner;
        this.secondary = provider;
    }

    /**
     * Kind 12 stores the dispatcher in secondary and the request in primary, the reverse of the
     * parameter order; onSuccess and onFailure depend on that layout.
     */
    public TaggedTask(y4_2 dispatcher, QueuedRequest request) {
        this.kind = 12;
        this.secondary = dispatcher;
        this.primary = request;
    }

    public TaggedTask(AppMeasurementDynamiteService appMeasurementDynamiteService, ServiceEventReceiver receiver) {
        this.kind = 17;
        this.secondary = appMeasurementDynamiteService;
        this.primary = receiver;
    }

    @Override
    public AdComponent provide() {
        // Calls provider.provide() on each call, so each call builds a new ComposedAdComponent
        // from the owner's n, A and B fields plus the owner itself.
        x1_2 owner = (x1_2) this.primary;
        ComponentProvider provider = (ComponentProvider) this.secondary;
        return new ComposedAdComponent(owner.n, provider.provide(), owner.A, owner.B, owner, new ComponentModule(owner));
    }

    /**
     * Kind 6 is finished by finish(), which delivers the pending result's value with code -1.
     */
    public TaggedTask(PendingResult pendingResult, ResultSink sink) {
        this.kind = 6;
        this.primary = ((Object) pendingResult);
        this.secondary = sink;
    }

    /**
     * Kind 18 is run by execute(), which applies the Bundle to the tracker's session map.
     */
    public TaggedTask(SessionStateTracker tracker, Bundle input) {
        this.kind = 18;
        this.primary = tracker;
        this.secondary = input;
    }

    /**
     * Kind 10: the name and callback are handed to the y1_2 that arrives in onSuccess.
     */
    public TaggedTask(String name, LoadCallback callback) {
        this.kind = 10;
        this.primary = name;
        this.secondary = callback;
    }

    public TaggedTask(String name, Payload payload) {
        this.kind = 15;
        this.primary = name;
        this.secondary = payload;
    }

    /**
     * Built only by acquireLock on success, and undone by releaseLock.
     */
    public TaggedTask(FileChannel primary, FileLock secondary) {
        this.kind = 19;
        this.primary = primary;
        this.secondary = secondary;
    }

    public TaggedTask(JSONObject value, ResponseParser input) {
        this.kind = 9;
        this.primary = value;
        this.secondary = input;
    }

    /**
     * Kind 14 starts with an empty PacketBuffer; searchForTimestamp resizes it for each search and
     * finish() empties it.
     */
    public TaggedTask(TimestampMapper adjuster) {
        this.kind = 14;
        this.primary = adjuster;
        this.secondary = new PacketBuffer(0);
    }

    /**
     * Kind 4 keeps the callback in primary and the wrapper in secondary; i() reads them in that
     * layout.
     */
    public TaggedTask(AdapterWrapper wrapper, MediationCallback callback) {
        this.kind = 4;
        this.secondary = wrapper;
        this.primary = callback;
    }

    /**
     * Kind 5 is served by the non-4 branch of i(), which only uses the reporter.
     */
    public TaggedTask(FailureReporter reporter, MediationCallback callback) {
        this.kind = 5;
        this.primary = reporter;
        this.secondary = callback;
    }

    public TaggedTask(RequestRunner runner, y1_2 request) {
        this.kind = 8;
        this.primary = runner;
        this.secondary = request;
    }

    /**
     * Kind 11 is used by perform(), which forwards the stored event to the hub's sink.
     */
    public TaggedTask(AdEventHub hub, com.google.android.gms.internal.ads.i0_2 event) {
        this.kind = 11;
        this.primary = ((Object) hub);
        this.secondary = event;
    }

    public TaggedTask(long[] first, long[] second) {
        this.kind = 13;
        this.primary = first;
        this.secondary = second;
    }

    @Override
    public void onFailure(Throwable error) {
        // Kind 10 ignores failures; every other kind is handled as kind 12 and clears field d on
        // the y4_2.
        switch (this.kind) {
            case 10: {
                return;
            }
            default: {
                // Locks on the y4_2 itself, the same monitor onSuccess uses, so clearing d and
                // re-queueing never interleave.
                synchronized((y4_2) this.secondary) {
                    ((y4_2) this.secondary).d = null;
                }

                return;
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 10: {
                ((y1_2) result).P0(((String) this.primary), ((LoadCallback) this.secondary));
                return;
            }
            default: {
                // Clears d, puts the request back at the head of queue c so it runs before later
                // entries, and calls a() when field e equals 1, all under the y4_2's lock.
                synchronized((y4_2) this.secondary) {
                    ((y4_2) this.secondary).d = null;
                    ((y4_2) this.secondary).c.addFirst(((QueuedRequest) this.primary));
                    if(((y4_2) this.secondary).e == 1) {
                        ((y4_2) this.secondary).a();
                    }
                }

                return;
            }
        }
    }

    @Override
    public Object execute() {
        // Applies one status Bundle to the tracker: a zero session id is rejected, a known session
        // is updated in place, and an unknown one is built from scratch and stored. The result is
        // Boolean.FALSE only for a zero id, Boolean.TRUE otherwise.
        SessionStateTracker tracker = (SessionStateTracker) this.primary;
        Bundle bundle = (Bundle) this.secondary;
        Objects.requireNonNull(tracker);
        int sessionId = bundle.getInt("session_id");
        // getInt returns 0 for a missing key, so a Bundle without session_id also ends here.
        if(sessionId == 0) {
            return Boolean.FALSE;
        }
        else if(tracker.sessions.containsKey(sessionId)) {
            SessionState session = tracker.getSession(sessionId);
            int status = bundle.getInt(BundleKeys.packKey("status", session.pack.name));
            // An update counts only when StatusRules does not call it stale against the stored
            // status; stale updates fall through to the re-send logic below.
            if(!StatusRules.isStaleUpdate(session.pack.status, status)) {
                session.pack.status = status;
                // A finished status removes the session under the tracker's lock and releases the
                // pack name from the registry, so no chunk data is read for it.
                if(StatusRules.isFinished(status)) {
                    tracker.runLocked(new SessionCleanup(tracker, sessionId, 0));
                    tracker.packRegistry.release(session.pack.name);
                }
                else {
                    // Each intent with data marks the chunk at the same index as transferred; this
                    // assumes the intent list lines up index by index with the slice's chunk list.
                    for(SliceState slice : session.pack.slices) {
                        List<Intent> intents = bundle.getParcelableArrayList(BundleKeys.sliceKey("chunk_intents", session.pack.name, slice.id));
                        if(intents != null) {
                            for(int i = 0; i < intents.size(); ++i) {
                                if(intents.get(i) != null && intents.get(i).getData() != null) {
                                    slice.chunks.get(i).transferred = true;
                                }
                            }
                        }
                    }
                }

                return Boolean.TRUE;
            }

            // For a stale update the stored status, not the incoming one, decides which service
            // call to repeat: 4 confirms the pack, 5 clears the session and 6 cancels the pack;
            // other values only log.
            SessionStateTracker.LOG.info("Found stale update for session %s with status %d.", new Object[]{sessionId, session.pack.status});
            PackState pack = session.pack;
            String packName = pack.name;
            if(pack.status == 4) {
                tracker.serviceSupplier.get().confirmPack(sessionId, packName);
            }
            else if(pack.status == 5) {
                tracker.serviceSupplier.get().clearSession(sessionId);
            }
            else if(pack.status == 6) {
                tracker.serviceSupplier.get().cancelPacks(Arrays.asList(packName));
            }

            return Boolean.TRUE;
        }
        else {
            // A session the tracker has not seen is rebuilt from the Bundle's pack-keyed and
            // slice-keyed entries.
            String packName = SessionStateTracker.packName(bundle);
            long packVersion = bundle.getLong(BundleKeys.packKey("pack_version", packName));
            String packVersionTag = bundle.getString(BundleKeys.packKey("pack_version_tag", packName), "");
            int status = bundle.getInt(BundleKeys.packKey("status", packName));
            long totalBytes = bundle.getLong(BundleKeys.packKey("total_bytes_to_download", packName));
            List<String> sliceIds = bundle.getStringArrayList(BundleKeys.packKey("slice_ids", packName));
            ArrayList<SliceState> slices = new ArrayList<>();
            // Missing lists become empty ones, so a pack with no slice ids, or a slice with no
            // chunk intents, still yields a valid, empty state.
            if(sliceIds == null) {
                sliceIds = Collections.emptyList();
            }

            for(String sliceId : sliceIds) {
                List<Intent> intents = bundle.getParcelableArrayList(BundleKeys.sliceKey("chunk_intents", packName, sliceId));
                ArrayList<ChunkState> chunks = new ArrayList<>();
                if(intents == null) {
                    intents = Collections.emptyList();
                }

                for(Intent intent : intents) {
                    // One chunk per intent entry, flagged by whether that entry is non-null, so
                    // null placeholders keep their position in the list.
                    chunks.add(new ChunkState(intent != null));
                }

                String hash = bundle.getString(BundleKeys.sliceKey("uncompressed_hash_sha256", packName, sliceId));
                long size = bundle.getLong(BundleKeys.sliceKey("uncompressed_size", packName, sliceId));
                int patchFormat = bundle.getInt(BundleKeys.sliceKey("patch_format", packName, sliceId), 0);
                // A nonzero patch format wins and the compression format is stored as 0; only
                // otherwise is compression_format read, with 0 when absent.
                if(patchFormat != 0) {
                    slices.add(new SliceState(sliceId, hash, size, chunks, 0, patchFormat));
                }
                else {
                    int compressionFormat = bundle.getInt(BundleKeys.sliceKey("compression_format", packName, sliceId), 0);
                    slices.add(new SliceState(sliceId, hash, size, chunks, compressionFormat, 0));
                }
            }

            PackState pack = new PackState(packName, packVersion, status, totalBytes, slices, packVersionTag);
            // A missing app_version_code is stored as 0.
            tracker.sessions.put(sessionId, new SessionState(sessionId, bundle.getInt("app_version_code"), pack));
            return Boolean.TRUE;
        }
    }

    @Override
    public SearchResult searchForTimestamp(StreamInput input, long targetTimestamp) {
        // Peeks at most 20000 bytes from the current position without consuming them, then walks
        // pack headers in that window. Each SCR value is mapped through the TimestampMapper and
        // compared with the target to report found, overestimated or underestimated.
        long startPosition = input.getPosition();
        int bytesToSearch = (int) Math.min(20000L, input.getLength() - startPosition);
        ((PacketBuffer) this.secondary).reset(bytesToSearch);
        byte[] data = ((PacketBuffer) this.secondary).data;
        ((PeekableInput) input).peekFully(data, 0, bytesToSearch, false);
        PacketBuffer packet = (PacketBuffer) this.secondary;
        int lastPackEnd = -1;
        // -9223372036854775807L marks an unset timestamp
        long lastTimestamp = -9223372036854775807L;
        int lastTimestampPosition = -1;
        // Every start-code check reads four bytes, so fewer than four bytes left ends the scan.
        while(packet.bytesLeft() >= 4) {
            // 442 is the MPEG-PS pack start code
            if(Bits.peekInt(packet.data, packet.getPosition()) != 442) {
                // Not at a pack start: advance one byte and look again, so the scan resynchronises
                // on any byte offset.
                packet.skipBytes(1);
                continue;
            }

            packet.skipBytes(4);
            // Packs without a usable SCR are still skipped below, but they never update
            // lastTimestamp.
            long scrValue = PackHeaderReader.readScrValue(packet);
            if(scrValue != -9223372036854775807L) {
                long timestamp = ((TimestampMapper) this.primary).adjust(scrValue);
                if(timestamp > targetTimestamp) {
                    if(lastTimestamp == -9223372036854775807L) {
                        // The first timestamp in the window already lies past the target, so the
                        // caller is told to look earlier from startPosition.
                        return SearchResult.overestimated(timestamp, startPosition);
                    }

                    // Otherwise the target falls between the previous pack and this one, so the
                    // previous timestamp's position is reported.
                    return SearchResult.targetFound(startPosition + (long) lastTimestampPosition);
                }

                // Within 100000 below the target counts as a hit. Example: target 500000,
                // timestamp 450000, so 550000 > 500000 and the current position is returned.
                if(100000L + timestamp > targetTimestamp) {
                    return SearchResult.targetFound(startPosition + (long) packet.getPosition());
                }

                // Remembers this pack as the latest one at or before the target.
                lastTimestampPosition = packet.getPosition();
                lastTimestamp = timestamp;
            }

            // Saved so a truncated pack jumps straight to the end of the window.
            int limit = packet.limit();
            // Skip to the end of the current pack; on a truncated pack jump to the buffer limit.
            packEnd: {
                truncated: {
                    if(packet.bytesLeft() >= 10) {
                        // Skips nine header bytes, then the low three bits of the next byte give
                        // the stuffing length, which is skipped as well.
                        packet.skipBytes(9);
                        int stuffingLength = packet.readUnsignedByte() & 7;
                        if(packet.bytesLeft() >= stuffingLength) {
                            packet.skipBytes(stuffingLength);
                            if(packet.bytesLeft() >= 4) {
                                // 443 is the system header start code
                                if(Bits.peekInt(packet.data, packet.getPosition()) == 443) {
                                    packet.skipBytes(4);
                                    // A system header whose length field or body runs past the
                                    // window counts as truncated.
                                    if(packet.bytesLeft() < 2) break truncated;
                                    int headerLength = packet.readUnsignedShort();
                                    if(packet.bytesLeft() < headerLength) {
                                        break truncated;
                                    }

                                    packet.skipBytes(headerLength);
                                }

                                // Skips the packets inside this pack, stopping before the next
                                // pack start, before 441, or at any four bytes whose top three
                                // bytes are not the 0x000001 prefix.
                                while(true) {
                                    if(packet.bytesLeft() < 4) {
                                        break packEnd;
                                    }

                                    int startCode = Bits.peekInt(packet.data, packet.getPosition());
                                    if(startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                        break packEnd;
                                    }

                                    packet.skipBytes(4);
                                    if(packet.bytesLeft() < 2) {
                                        break;
                                    }

                                    int packetLength = packet.readUnsignedShort();
                                    // Clamped to the limit, so a packet longer than the remaining
                                    // data ends at the window's end.
                                    packet.setPosition(Math.min(packet.limit(), packet.getPosition() + packetLength));
                                }
                            }
                        }
                    }
                }

                // Reached only from the truncated cases: nothing more in the window can be parsed.
                packet.setPosition(limit);
            }

            // Becomes the byte offset reported by an underestimated result.
            lastPackEnd = packet.getPosition();
        }

        // If every timestamp was more than 100000 below the target, the caller continues from the
        // end of the last full pack. With no timestamp at all, NO_TIMESTAMP_IN_RANGE is returned.
        return lastTimestamp != -9223372036854775807L ? SearchResult.underestimated(lastTimestamp, startPosition + (long) lastPackEnd) : SearchResult.NO_TIMESTAMP_IN_RANGE;
    }

    @Override
    public void finish() {
        // Kind 6 delivers the pending value with code -1, kind 14 drops the search buffer's
        // contents, and any other kind is handled as kind 16.
        switch(this.kind) {
            case 6: {
                ((ResultSink) this.secondary).deliver(-1, ((PendingResult) this.primary).value());
                break;
            }
            case 14: {
                ((PacketBuffer) this.secondary).wrap(MediaUtil.EMPTY_BYTES, 0);
                break;
            }
            default: {
                SessionMonitor monitor = (SessionMonitor) this.secondary;
                monitor.checkThread();
                // Cancels a still-queued DelayedRunnable on the monitor's handler before the host
                // flag is set to false; checkThread runs first, so all of this happens on the
                // monitor's expected thread.
                if(((DelayedRunnable) this.primary) != null) {
                    monitor.handler.removeCallbacks(((DelayedRunnable) this.primary));
                }

                ((com.google.android.gms.measurement.internal.d_2) monitor.host).o().q.a(false);
                break;
            }
        }
    }

    @Override
    public void perform() {
        AdEventHub hub = (AdEventHub) this.primary;
        com.google.android.gms.internal.ads.i0_2 event = (com.google.android.gms.internal.ads.i0_2) this.secondary;
        ((EventSink) hub.sink).dispatch(event);
    }

    @Override
    public void i(LoadError error) {
        // Any kind other than 4 only forwards the error details to the FailureReporter; a
        // RemoteException is logged and swallowed in both branches.
        if(this.kind != 4) {
            try {
                ((FailureReporter) this.primary).reportFailure(error.toDetails());
            }
            catch(RemoteException e) {
                AdsLogger.logError("", ((Throwable) e));
            }

            return;
        }

        // For kind 4, one log line names the adapter class, then the callback is notified three
        // times, with details, with code and message, and with code alone, in that order.
        try {
            String adapterName = ((AdapterWrapper) this.secondary).adapter.getClass().getCanonicalName();
            // The capacity is the fixed text length plus the variable parts; String.valueOf counts
            // a null part as the four characters of "null".
            StringBuilder message = new StringBuilder(85 + String.valueOf(adapterName).length() + String.valueOf(error.message).length() + String.valueOf(error.domain).length());
            message.append(adapterName);
            message.append("failed to load mediation ad: ErrorCode = ");
            message.append(error.code);
            message.append(". ErrorMessage = ");
            message.append(error.message);
            message.append(". ErrorDomain = ");
            message.append(error.domain);
            AdsLogger.log(message.toString());
            ((MediationCallback) this.primary).onLoadFailedWithError(error.toDetails());
            ((MediationCallback) this.primary).onLoadFailedWithMessage(error.code, error.message);
            ((MediationCallback) this.primary).onLoadFailed(error.code);
        }
        catch(RemoteException e) {
            AdsLogger.logError("", ((Throwable) e));
        }
    }

    // Returns null when the lock file can't be opened or locked.
    public static TaggedTask acquireLock(Context context, String name) {
        FileChannel fileChannel;
        FileLock fileLock;
        Throwable error;
        acquire: {
            try {
                // The lock file sits in the app's private files directory. FileChannel.lock()
                // blocks until this process holds an exclusive lock on the whole file.
                File file = new File(context.getFilesDir(), name);
                fileChannel = new RandomAccessFile(file, "rw").getChannel();
            }
            catch(IOException | Error | OverlappingFileLockException e) {
                error = e;
                fileChannel = null;
                fileLock = null;
                break acquire;
            }

            try {
                fileLock = fileChannel.lock();
            }
            catch(IOException | Error | OverlappingFileLockException e) {
                error = e;
                fileLock = null;
                break acquire;
            }

            return new TaggedTask(fileChannel, fileLock);
        }

        // On failure, anything already opened is undone before returning null; errors while
        // undoing are ignored.
        Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", error);
        if(fileLock != null) {
            try {
                fileLock.release();
            }
            catch(IOException ignored) {
            }
        }

        if(fileChannel != null) {
            try {
                fileChannel.close();
            }
            catch(IOException ignored) {
            }
        }

        return null;
    }

    public void releaseLock() {
        // The lock is released before its channel is closed; an IOException from either is logged
        // and not rethrown.
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        }
        catch(IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", ((Throwable) e));
        }
    }

    public synchronized Map<String, String> getReadOnlyMap() {
        // Takes a copy of primary on the first call and caches it in secondary, so later changes
        // to primary are not seen; this relies on secondary starting out null, as it does for kind
        // 3.
        if(((Map<String, String>) this.secondary) == null) {
            secondary = Collections.unmodifiableMap(new HashMap<>(((Map<String, String>) primary)));
        }

        return ((Map<String, String>) secondary);
    }

    public Set<ListenerPair<AdStateListener>> getStateListeners(AdEventListener listener) {
        // Both listener methods wrap the given listener with the shared executor in a one-element
        // set.
        TaskExecutor executor = AdExecutors.SHARED;
        return Collections.singleton(new ListenerPair<>(listener, executor));
    }

    public Set<ListenerPair<AdLifecycleListener>> getLifecycleListeners(AdEventListener listener) {
        TaskExecutor executor = AdExecutors.SHARED;
        return Collections.singleton(new ListenerPair<>(listener, executor));
    }
}
