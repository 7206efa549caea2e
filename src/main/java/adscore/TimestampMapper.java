package adscore;

public interface TimestampMapper {
	/** Maps a 90 kHz SCR to the timestamp units the search compares. */
	long adjust(long scr);
}
