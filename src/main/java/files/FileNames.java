package files;

public final class FileNames {
	/** Plain concatenation, no separator added. */
	public static String join(String first, String second) {
		return first + second;
	}
}
