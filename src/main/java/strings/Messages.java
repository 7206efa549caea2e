package strings;

/** Puzzle messages, filled with the other interface texts by MainMenu.loadLanguageStrings. */
public class Messages {
	public static String noSelection = "", wrongWord = "", wrongNumber = "";
}
