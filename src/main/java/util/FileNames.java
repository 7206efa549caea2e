package util;

public class FileNames {
	/** Appends the extension, dot included: ("fonts/bold", ".fnt") gives "fonts/bold.fnt". */
	public static String withExtension(String name, String extension) {
		return name + extension;
	}
}
