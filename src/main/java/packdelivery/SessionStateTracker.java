package packdelivery;

import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/** The asset-pack sessions known to the app, by session id. */
public class SessionStateTracker {
	public static final Logger LOG = new Logger();
	public final Map<Integer, SessionState> sessions = new HashMap<>();
	public final PackRegistry packRegistry;
	public final Supplier<PackService> serviceSupplier;

	public SessionStateTracker(PackRegistry packRegistry, Supplier<PackService> serviceSupplier) {
		this.packRegistry = packRegistry;
		this.serviceSupplier = serviceSupplier;
	}

	public SessionState getSession(int sessionId) {
		return sessions.get(sessionId);
	}

	/** Runs the operation under the tracker's lock, which is reentrant. */
	public synchronized Object runLocked(Operation operation) {
		return operation.execute();
	}

	/** The one pack a new session's bundle is about. */
	public static String packName(Bundle bundle) {
		return bundle.getStringArrayList("pack_names").get(0);
	}

	public interface PackRegistry {
		/** Frees the pack name once its session is gone. */
		void release(String packName);
	}

	public interface PackService {
		void confirmPack(int sessionId, String packName);

		void clearSession(int sessionId);

		void cancelPacks(List<String> packNames);
	}

	public static final class Logger {
		public void info(String format, Object... args) {
			Log.i("SessionStateTracker", String.format(format, args));
		}
	}
}
