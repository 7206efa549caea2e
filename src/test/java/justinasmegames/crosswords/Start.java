package justinasmegames.crosswords;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.crossword.AppSettings;
import app.crossword.GameScreen;
import app.crossword.MenuScreen;

/**
 * Runs the app in its host here (README: the start command): launches MainActivity under Robolectric,
 * plays the GL thread's part and prints what the first screen holds. GL draws nothing here.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() {
		GameDriver game = new GameDriver();
		game.frames(10);
		MenuScreen menu = game.renderer.gameState.menu;
		System.out.println("screen id: " + GameScreen.screenId + ", language: " + AppSettings.language);
		System.out.println("title: " + menu.titleLabel.text);
		System.out.println("buttons: " + menu.continueButton.sprite.text + " | " + menu.newGameButton.sprite.text
				+ " | " + menu.statsButton.sprite.text);
		System.out.println("language button: " + menu.languageButton.text);
	}
}
