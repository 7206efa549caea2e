/*
 * Exercises TaggedTask, a class whose constructor arguments decide its job. The jobs tested are a
 * cross-process file lock, a map with a read-only snapshot, listener sets, session updates from a
 * bundle, a timestamp search over a byte stream, mediation failure reporting, requeueing a request
 * and composing an ad component. Its general fields primary and secondary hold different objects
 * for each job, such as the lock's FileChannel and FileLock or the search's PacketBuffer, so the
 * tests cast them to the type that job uses. Logs are checked through ShadowLog tags.
 */
package app.render;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import adscore.AdComponent;
import adscore.AdEventListener;
import adscore.AdExecutors;
import adscore.AdLifecycleListener;
import adscore.AdStateListener;
import adscore.AdapterWrapper;
import adscore.ComposedAdComponent;
import adscore.ListenerPair;
import adscore.MediaUtil;
import adscore.MediationCallback;
import adscore.PacketBuffer;
import adscore.PeekableInput;
import adscore.QueuedRequest;
import adscore.SearchResult;

import adserror.LoadError;

import com.google.android.gms.internal.ads.x1_2;
import com.google.android.gms.internal.ads.y4_2;

import java.io.File;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import packdelivery.SessionState;
import packdelivery.SessionStateTracker;
import packdelivery.SliceState;

@RunWith(RobolectricTestRunner.class)
public class TaggedTaskTest {
	@Test
	public void acquireAndReleaseLock() {
		Context ctx = RuntimeEnvironment.getApplication();
		// A lock made this way has kind 19 and creates the named file in the files directory.
		TaggedTask lock = TaggedTask.acquireLock(ctx, "t.lock");
		assertEquals(19, lock.kind);
		assertTrue(new File(ctx.getFilesDir(), "t.lock").exists());
		// held by this process already
		assertNull(TaggedTask.acquireLock(ctx, "t.lock"));
		// The failed second attempt writes one log entry.
		assertEquals(1, ShadowLog.getLogsForTag("CrossProcessLock").size());
		lock.releaseLock();
		// Releasing both releases the FileLock and closes its channel, which is why a new acquire
		// then succeeds.
		assertFalse(((FileLock) lock.secondary).isValid());
		assertFalse(((FileChannel) lock.primary).isOpen());
		lock = TaggedTask.acquireLock(ctx, "t.lock");
		assertNotNull(lock);
		lock.releaseLock();
	}

	@Test
	public void readOnlyMapIsFirstSnapshot() {
		// Kind 3 holds a map in primary.
		TaggedTask t = new TaggedTask(3);
		((Map<String, String>) t.primary).put("k", "v");
		Map<String, String> m = t.getReadOnlyMap();
		((Map<String, String>) t.primary).put("k2", "v2");
		// getReadOnlyMap keeps the first snapshot: later puts to primary do not show in it, the
		// same instance comes back, and writing to it throws.
		assertSame(m, t.getReadOnlyMap());
		assertEquals(Map.of("k", "v"), m);
		assertThrows(UnsupportedOperationException.class, () -> m.put("a", "b"));
	}

	@Test
	public void listenerSetsHoldListenerOnSharedExecutor() {
		AdEventListener l = new AdEventListener() {};
		TaggedTask t = new TaggedTask(2);
		// Each set holds exactly one pair, which wraps the given listener on AdExecutors.SHARED.
		ListenerPair<AdStateListener> s = t.getStateListeners(l).iterator().next();
		ListenerPair<AdLifecycleListener> c = t.getLifecycleListeners(l).iterator().next();
		assertEquals(1, t.getStateListeners(l).size());
		assertSame(l, s.listener);
		assertSame(AdExecutors.SHARED, s.executor);
		assertSame(l, c.listener);
		assertSame(AdExecutors.SHARED, c.executor);
	}

	@Test
	public void sessionUpdates() {
		List<String> calls = new ArrayList<>();
		SessionStateTracker.PackService service = new SessionStateTracker.PackService() {
			public void confirmPack(int id, String name) { calls.add("confirm " + id + name); }
			public void clearSession(int id) { calls.add("clear " + id); }
			public void cancelPacks(List<String> names) { calls.add("cancel " + names); }
		};
		// Released pack names go to the first callback. Confirm, clear and cancel go to the
		// service that the supplier returns.
		SessionStateTracker tracker = new SessionStateTracker(name -> calls.add("release " + name), () -> service);
		// A bundle with no session data returns FALSE and adds no session.
		assertEquals(Boolean.FALSE, new TaggedTask(tracker, new Bundle()).execute());
		assertTrue(tracker.sessions.isEmpty());

		// Keys are a field name, then the pack, then the slice, joined by colons.
		Intent withData = new Intent().setData(Uri.parse("content://x/1"));
		Bundle b = new Bundle();
		b.putInt("session_id", 7);
		b.putInt("app_version_code", 42);
		b.putStringArrayList("pack_names", new ArrayList<>(List.of("p")));
		b.putLong("pack_version:p", 3L);
		b.putInt("status:p", 2);
		b.putLong("total_bytes_to_download:p", 1000L);
		b.putStringArrayList("slice_ids:p", new ArrayList<>(List.of("s1", "s2")));
		b.putParcelableArrayList("chunk_intents:p:s1", new ArrayList<>(Arrays.asList(withData, null, new Intent())));
		b.putString("uncompressed_hash_sha256:p:s1", "abc");
		b.putLong("uncompressed_size:p:s1", 500L);
		b.putInt("patch_format:p:s1", 1);
		b.putInt("compression_format:p:s1", 9);
		b.putInt("compression_format:p:s2", 2);
		assertEquals(Boolean.TRUE, new TaggedTask(tracker, b).execute());
		SessionState s = tracker.getSession(7);
		assertEquals(42, s.appVersionCode);
		assertEquals(3L, s.pack.version);
		// A missing version tag is stored as an empty string.
		assertEquals("", s.pack.versionTag);
		assertEquals(2, s.pack.status);
		assertEquals(1000L, s.pack.totalBytesToDownload);
		SliceState s1 = s.pack.slices.get(0), s2 = s.pack.slices.get(1);
		assertEquals("abc", s1.uncompressedHashSha256);
		assertEquals(500L, s1.uncompressedSize);
		// a patch format wins over the compression format
		assertEquals(0, s1.compressionFormat);
		assertEquals(1, s1.patchFormat);
		// A non-null chunk intent counts as transferred and a null one does not, giving true,
		// false, true.
		assertEquals(List.of(true, false, true), List.of(s1.chunks.get(0).transferred, s1.chunks.get(1).transferred, s1.chunks.get(2).transferred));
		// Slice s2 has no hash and no chunk intents, so its hash stays null and its chunk list is
		// empty.
		assertNull(s2.uncompressedHashSha256);
		assertEquals(2, s2.compressionFormat);
		assertEquals(0, s2.patchFormat);
		assertTrue(s2.chunks.isEmpty());

		Bundle u = new Bundle();
		u.putInt("session_id", 7);
		u.putInt("status:p", 3);
		u.putParcelableArrayList("chunk_intents:p:s1", new ArrayList<>(Arrays.asList(null, withData)));
		// The update sets status 3, and its second chunk intent marks chunk 1 as transferred.
		assertEquals(Boolean.TRUE, new TaggedTask(tracker, u).execute());
		assertEquals(3, s.pack.status);
		assertTrue(s1.chunks.get(1).transferred);

		// When the stored status is 4, 5 or 6, an update with status 3 is stale and leaves the
		// stored status unchanged.
		for (int stored = 4; stored <= 6; stored++) {
			s.pack.status = stored;
			assertEquals(Boolean.TRUE, new TaggedTask(tracker, u).execute());
			assertEquals(stored, s.pack.status);
		}
		// Across these updates the service got confirm, clear and cancel in that order. The three
		// stale updates each logged once, the first for status 4.
		assertEquals(List.of("confirm 7p", "clear 7", "cancel [p]"), calls);
		assertEquals(3, ShadowLog.getLogsForTag("SessionStateTracker").size());
		assertEquals("Found stale update for session 7 with status 4.", ShadowLog.getLogsForTag("SessionStateTracker").get(0).msg);

		calls.clear();
		Bundle f = new Bundle();
		f.putInt("session_id", 7);
		f.putInt("status:p", 6);
		// With the stored status at 6, a status-6 update removes session 7 and calls only the
		// release callback, with the pack name.
		assertEquals(Boolean.TRUE, new TaggedTask(tracker, f).execute());
		assertFalse(tracker.sessions.containsKey(7));
		assertEquals(List.of("release p"), calls);
	}

	// 40-byte packs; pack i has SCR base 90000 * i (i seconds).
	static byte[] packs(int count) {
		byte[] d = new byte[40 * count];
		for (int i = 0; i < count; i++) {
			long scr = 90000L * i;
			byte[] p = {0, 0, 1, (byte) 0xBA,
					(byte) (0x44 | (scr >> 30 & 7) << 3 | scr >> 28 & 3), (byte) (scr >> 20),
					(byte) ((scr >> 15 & 0x1F) << 3 | 4 | scr >> 13 & 3), (byte) (scr >> 5),
					(byte) ((scr & 0x1F) << 3 | 4), 1, 1, (byte) 0x89, (byte) 0xC3, (byte) 0xF8,
					0, 0, 1, (byte) 0xE0, 0, 20};
			System.arraycopy(p, 0, d, 40 * i, p.length);
		}
		return d;
	}

	static SearchResult search(TaggedTask t, byte[] data, int position, long target) {
		return t.searchForTimestamp(new PeekableInput() {
			public long getPosition() { return position; }
			public long getLength() { return data.length; }
			public boolean peekFully(byte[] target, int offset, int length, boolean allowEnd) {
				System.arraycopy(data, position, target, offset, length);
				return true;
			}
		}, target);
	}

	static void assertResult(int type, long timestamp, long position, SearchResult r) {
		assertEquals(List.of(type, timestamp, position), List.of(r.type, r.timestamp, r.position));
	}

	@Test
	public void timestampSearch() {
		// With this converter, pack i's time is 90000·i·100/9 = 1,000,000·i, so the three packs
		// sit at 0, 1,000,000 and 2,000,000.
		TaggedTask t = new TaggedTask(scr -> scr * 100 / 9);
		byte[] d = packs(3);
		// Results with TARGET_FOUND carry this timestamp value.
		long unset = -9223372036854775807L;
		// Targets of 1,500,000 and 1,050,000 both give position 44, and 50,000 gives 4.
		assertResult(SearchResult.TARGET_FOUND, unset, 44, search(t, d, 0, 1_500_000));
		assertResult(SearchResult.TARGET_FOUND, unset, 44, search(t, d, 0, 1_050_000));
		assertResult(SearchResult.TARGET_FOUND, unset, 4, search(t, d, 0, 50_000));
		// A target past the last time gives UNDERESTIMATED, with the last time, 2,000,000, and the
		// end of the data, 120.
		assertResult(SearchResult.UNDERESTIMATED, 2_000_000, 120, search(t, d, 0, 5_000_000));
		// Starting at 40 with a target before the first time read gives OVERESTIMATED, with
		// 1,000,000 at 40.
		assertResult(SearchResult.OVERESTIMATED, 1_000_000, 40, search(t, d, 40, 0));
		// A hundred zero bytes yield the shared NO_TIMESTAMP_IN_RANGE result.
		assertSame(SearchResult.NO_TIMESTAMP_IN_RANGE, search(t, new byte[100], 0, 0));
		// finish empties the buffer to MediaUtil.EMPTY_BYTES with limit 0.
		t.finish();
		assertSame(MediaUtil.EMPTY_BYTES, ((PacketBuffer) t.secondary).data);
		assertEquals(0, ((PacketBuffer) t.secondary).limit());

		// a window ending inside a system header counts up to its end
		byte[] w = Arrays.copyOf(packs(1), 19);
		w[14] = w[15] = 0;
		w[16] = 1;
		w[17] = (byte) 0xBB;
		// The window cut at 18 bytes reports position 18, and the one at 19 reports 19. With the
		// identity converter, pack 0's time is 0.
		assertResult(SearchResult.UNDERESTIMATED, 0, 18, search(new TaggedTask(scr -> scr), Arrays.copyOf(w, 18), 0, 10_000_000));
		assertResult(SearchResult.UNDERESTIMATED, 0, 19, search(new TaggedTask(scr -> scr), w, 0, 10_000_000));
	}

	@Test
	public void mediationFailureReporting() {
		LoadError err = new LoadError(3, "No fill", "dom");
		List<Object> calls = new ArrayList<>();
		MediationCallback cb = new MediationCallback() {
			public void onLoadFailedWithError(LoadError d) throws RemoteException {
				if (d.code < 0) throw new RemoteException();
				calls.add(d);
			}
			public void onLoadFailedWithMessage(int code, String message) { calls.add(code + message); }
			public void onLoadFailed(int code) { calls.add(code); }
		};
		AdapterWrapper w = new AdapterWrapper();
		w.adapter = new ArrayList<>();
		// The callback receives the error, then code plus message, then the code alone, in that
		// order. The Ads log line starts with the adapter's class name.
		new TaggedTask(w, cb).i(err);
		assertEquals(List.of(err, "3No fill", 3), calls);
		assertEquals("java.util.ArrayListfailed to load mediation ad: ErrorCode = 3. ErrorMessage = No fill. ErrorDomain = dom", ShadowLog.getLogsForTag("Ads").get(0).msg);

		calls.clear();
		// A negative code makes the first callback throw RemoteException. No later callback runs,
		// and the exception is logged as the third Ads entry.
		new TaggedTask(w, cb).i(new LoadError(-1, "x", "d"));
		assertTrue(calls.isEmpty());
		assertTrue(ShadowLog.getLogsForTag("Ads").get(2).throwable instanceof RemoteException);

		// Built with a listener instead of an adapter, the task passes the error only to that
		// listener.
		new TaggedTask(details -> calls.add(details), cb).i(err);
		assertEquals(List.of(err), calls);
	}

	@Test
	public void queuedRequestRequeue() {
		int[] runs = {0};
		y4_2 d = new y4_2() {
			public void a() { runs[0]++; }
		};
		QueuedRequest r0 = new QueuedRequest(), q = new QueuedRequest();
		d.d = "x";
		d.c = new ArrayDeque<>(List.of(r0));
		d.e = 1;
		// With d.e at 1, success clears d.d, puts q ahead of r0 in d.c and runs a() once.
		new TaggedTask(d, q).onSuccess(null);
		assertNull(d.d);
		assertEquals(List.of(q, r0), new ArrayList<>(d.c));
		assertEquals(1, runs[0]);
		d.e = 0;
		// With d.e at 0, a() is not run again.
		new TaggedTask(d, q).onSuccess(null);
		assertEquals(1, runs[0]);
		d.d = "x";
		// Failure also clears d.d and puts q at the front once more.
		new TaggedTask(d, q).onFailure(new Exception());
		assertNull(d.d);
		assertEquals(List.of(q, q, r0), new ArrayList<>(d.c));
	}

	@Test
	public void provideComposesComponent() {
		x1_2 owner = new x1_2();
		owner.n = "n";
		owner.A = "A";
		owner.B = "B";
		AdComponent c = new AdComponent() {};
		// The result takes n, A and B from the owner, along with the supplied component, and uses
		// the owner both as its own owner and as its module's owner.
		ComposedAdComponent r = (ComposedAdComponent) new TaggedTask(owner, () -> c).provide();
		assertEquals(List.of("n", c, "A", "B", owner, owner), List.of(r.context, r.component, r.first, r.second, r.owner, r.module.owner));
	}
}
