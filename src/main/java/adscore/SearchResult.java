/*
 * Immutable result of a timestamp search, built only by the static factories and
 * NO_TIMESTAMP_IN_RANGE. type says whether the target was found, whether the probed timestamp was
 * over or under it, or whether no timestamp lay in range.
 */
package adscore;

public final class SearchResult {
	public static final int TARGET_FOUND = 0;
	public static final int OVERESTIMATED = 1;
	public static final int UNDERESTIMATED = 2;
	public static final int NONE = 3;
	private static final long UNSET = -9223372036854775807L;
	public static final SearchResult NO_TIMESTAMP_IN_RANGE = new SearchResult(NONE, UNSET, UNSET);

	public final int type;
	public final long timestamp;
	public final long position;

	private SearchResult(int type, long timestamp, long position) {
		this.type = type;
		this.timestamp = timestamp;
		this.position = position;
	}

	public static SearchResult overestimated(long timestamp, long position) {
		return new SearchResult(OVERESTIMATED, timestamp, position);
	}

	public static SearchResult underestimated(long timestamp, long position) {
		return new SearchResult(UNDERESTIMATED, timestamp, position);
	}

	public static SearchResult targetFound(long position) {
		// Only the position matters here, so timestamp is left as UNSET.
		return new SearchResult(TARGET_FOUND, UNSET, position);
	}
}
