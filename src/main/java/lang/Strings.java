package lang;

/** Statistics labels and the language toast, filled by MainMenu.loadLanguageStrings. */
public class Strings {
	public static String played = "", averageTime = "", bestTime = "", completed = "", languageChanged = "";
}
