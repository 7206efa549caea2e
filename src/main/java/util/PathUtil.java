package util;

public class PathUtil {
	/** Plain concatenation, e.g. ("lang/UI/", "en", ".txt") gives "lang/UI/en.txt". */
	public static String join(String first, String second, String third) {
		return first + second + third;
	}
}
