/*
 * Given a StreamInput and a target timestamp, returns a SearchResult; finish is a separate call
 * with no result.
 */
package adscore;

public interface TimestampSearcher {
	SearchResult searchForTimestamp(StreamInput input, long targetTimestamp);

	void finish();
}
