/*
 * Robolectric tests for TaskRunnable, which is built with one of several argument sets and then
 * run once. The tests cover a length-prefixed write that closes its stream, filling a shared
 * holder with the WebView user agent and waking its waiters, destroying a WebView, and reporting
 * media track metadata. The tests that reach other code first set the static fields that code
 * reads (i1.o_2.B, mo.f1), then call run() and inspect the stream, the holder, the view or the
 * recorded events.
 */
package app.render;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.m1_2;
import com.google.android.gms.internal.ads.s1_2;
import com.google.android.gms.internal.ads.t1_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import p2.ho;
import p2.mo;
import p2.r30;
import p2.z41;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
	/**
	 * Records the close() call, so the test can see that run() closed the stream and still read
	 * the buffer afterwards.
	 */
	static class Out extends ByteArrayOutputStream {
		boolean closed;

		@Override
		public void close() {
			closed = true;
		}
	}

	@Test
	public void framedWriteAlwaysCloses() {
		Out out = new Out();
		new TaskRunnable(out, new byte[10]).run();
		byte[] b = out.toByteArray();
		// Ten payload bytes plus a four-byte big-endian length give 14 bytes, and the first four
		// bytes read 0, 0, 0, 10.
		assertEquals(14, b.length);
		assertArrayEquals(new byte[] {0, 0, 0, 10}, Arrays.copyOf(b, 4));
		assertTrue(out.closed);

		boolean[] closed = {false};
		// The error path of run() reaches state through i1.o_2.B, so it is filled in here before a
		// stream that throws on every write is used; the NullPointerException raised later on that
		// path is tolerated.
		i1.o_2.B = new i1.o_2();
		i1.o_2.B.g = new m1_2();
		try {
			new TaskRunnable(new OutputStream() {
				public void write(int b) throws IOException { throw new IOException(); }
				public void close() { closed[0] = true; }
			}, new byte[1]).run();
		} catch (NullPointerException e) {
			// the b1_2 stand-in's d() returns null
		}
		// The stream must be closed even though the write failed.
		assertTrue(closed[0]);
	}

	@Test
	public void userAgentWakesWaiters() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		com.google.android.gms.ads.internal.util.g_2 holder = new com.google.android.gms.ads.internal.util.g_2();
		holder.d = new Object();
		// The waiter counts down while holding holder.d's monitor, so run() can only notify after
		// wait() has released it; the test then checks a wake-up, not a value that was already
		// set.
		CountDownLatch waiting = new CountDownLatch(1);
		Thread waiter = new Thread(() -> {
			synchronized (holder.d) {
				waiting.countDown();
				try {
					while (holder.e == null) holder.d.wait();
				} catch (InterruptedException e) {
				}
			}
		});
		waiter.start();
		waiting.await();
		new TaskRunnable(holder, ctx).run();
		// The five-second join bounds the test; if no notify arrives, the thread stays alive and
		// the next assertion fails.
		waiter.join(5000);
		assertFalse(waiter.isAlive());
		assertEquals(new WebView(ctx).getSettings().getUserAgentString(), holder.e);
	}

	@Test
	public void destroysWebViewHeldAtConstruction() {
		z41 holder = new z41();
		WebView view = new WebView(RuntimeEnvironment.getApplication());
		holder.o = view;
		TaskRunnable r = new TaskRunnable(holder);
		// Clearing the field after construction shows that the WebView is taken when the runnable
		// is built and not read back in run().
		holder.o = null;
		r.run();
		assertTrue(shadowOf(view).wasDestroyCalled());
	}

	/**
	 * The (int, MediaFormat) constructor is not public, so reflection builds tracks of a chosen
	 * type (MediaPlayer.TrackInfo constants: 1 video, 2 audio, 3 timed text).
	 */
	static MediaPlayer.TrackInfo track(int type, MediaFormat format) throws Exception {
		Constructor<MediaPlayer.TrackInfo> c = MediaPlayer.TrackInfo.class.getDeclaredConstructor(int.class, MediaFormat.class);
		c.setAccessible(true);
		return c.newInstance(type, format);
	}

	// The framework's getFormat() gives null for video and audio tracks.
	@Implements(MediaPlayer.TrackInfo.class)
	public static class ShadowTrackInfo {
		@RealObject
		MediaPlayer.TrackInfo real;

		@Implementation
		protected MediaFormat getFormat() {
			// Returns the mFormat field directly, so the code under test sees exactly the formats
			// given to track().
			return ReflectionHelpers.getField(real, "mFormat");
		}
	}

	@Test
	@Config(shadows = ShadowTrackInfo.class)
	public void mediaMetadata() throws Exception {
		MediaFormat video = MediaFormat.createVideoFormat("video/avc", 1920, 1080);
		video.setInteger("bitrate", 500000);
		video.setFloat("frame-rate", 30f);
		video.setString("codecs-string", "avc1");
		// The null entry and the timed-text track that reuses the video format must not change the
		// event; only the video and audio values appear in the expected map.
		MediaPlayer.TrackInfo[] tracks = {track(1, video), null, track(3, video), track(2, MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2))};
		MediaPlayer player = new MediaPlayer() {
			@Override
			public TrackInfo[] getTrackInfo() {
				return tracks;
			}
		};
		List<Object> events = new ArrayList<>();
		// The flag object read by the code is set to true here; it is set to false at the end to
		// show that the event is then skipped.
		mo.f1 = new ho<>(true);
		r30 view = new r30();
		view.n = new r30.n_T() {
			@Override
			public void I(String name, Map<String, String> params) {
				events.add(name);
				events.add(params);
			}
		};
		// The listener extends t1_2 and implements s1_2; its e() records when the runnable calls
		// it.
		class Listener extends t1_2 implements s1_2 {
			@Override
			public void e() {
				events.add("e");
			}
		}
		view.A = new Listener();
		new TaskRunnable(view, player).run();
		// The float frame rate 30f is reported as "30.0", the resolution as width x height from
		// 1920 and 1080, and e() is called after the event.
		assertEquals(List.of("onMetadataEvent", Map.of("frameRate", "30.0", "bitRate", "500000", "resolution", "1920x1080", "videoMime", "video/avc", "videoCodec", "avc1", "audioMime", "audio/mp4a-latm"), "e"), events);
		// The bitrate is also stored on the view.
		assertEquals(500000, view.C);

		// an integer frame rate is read as one
		video.setInteger("frame-rate", 25);
		events.clear();
		new TaskRunnable(view, player).run();
		// An integer frame rate of 25 is reported as "25", not "25.0".
		assertEquals("25", ((Map<?, ?>) events.get(1)).get("frameRate"));

		mo.f1.v = false;
		events.clear();
		new TaskRunnable(view, player).run();
		// With the flag off, no metadata event is sent, but e() is still called.
		assertEquals(List.of("e"), events);
	}
}
