package puzzle;

/**
 * Cell indexes of the selected word: the tapped cell and the first letter. horizontal means +1
 * per letter, otherwise +columns.
 */
public class Selection {
	public final int anchor, start, length;
	public final boolean horizontal;

	public Selection(int anchor, int start, int length, boolean horizontal) {
		this.anchor = anchor;
		this.start = start;
		this.length = length;
		this.horizontal = horizontal;
	}
}
