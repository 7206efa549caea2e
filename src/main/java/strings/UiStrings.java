/*
 * Keeps interface texts in static fields and, once at class load, builds a map from language code
 * to flag frame by pairing two parallel arrays.
 */
package strings;

import java.util.HashMap;
import java.util.Map;

/**
 * Interface texts, filled from lang/UI/<language>.txt by MainMenu.loadLanguageStrings.
 */
public class UiStrings {
	public static String line1 = "", gameTitle = "", newGame = "", customGame = "", statistics = "",
			rate = "", privacyPolicy = "", moreGames = "", exit = "", settings = "", background = "",
			completed = "", share = "", theme = "", size = "", assistances = "", next = "", play = "",
			language = "", sizeSmall = "", sizeMedium = "", sizeBig = "", line40 = "", line41 = "";

	/** Frame of each language's flag in the 8x4 flags atlas. */
	public static Map<String, Integer> languageIcons = new HashMap<>();

	static {
		String[] codes = {"bg", "cs", "da", "de", "en", "es", "et", "fi", "fr", "hr", "hu", "it", "lt",
				"lv", "nl", "no", "pl", "pt", "ro", "ru", "sk", "sl", "sr", "sv", "tr", "uk"};
		// frames[i] belongs to codes[i], so index 4 pairs en with frame 6; both arrays hold 26
		// entries and must stay aligned.
		int[] frames = {1, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 17, 18, 19, 20, 21, 22, 23, 24,
				26, 27, 28, 29};
		for (int i = 0; i < codes.length; i++) {
			languageIcons.put(codes[i], frames[i]);
		}
	}
}
