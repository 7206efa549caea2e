package util;

import java.util.Vector;

/**
 * A placement under consideration; overlaps holds the indexes of cells it crosses.
 */
public class WordCandidate {
	public String word;
	public int start;
	public boolean horizontal;
	public Vector<Integer> overlaps;

	public WordCandidate(String word, int start, boolean horizontal, Vector<Integer> overlaps) {
		this.word = word;
		this.start = start;
		this.horizontal = horizontal;
		this.overlaps = overlaps;
	}
}
