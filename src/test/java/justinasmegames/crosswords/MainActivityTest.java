/*
 * Starts the app through GameDriver and checks the first screen: screen id 3, the new-game button
 * showing the fifth line of the current language's UI file, and no dialog open. Tapping that
 * button opens the main dialog and makes it the current dialog.
 */
package justinasmegames.crosswords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.crossword.AppSettings;
import app.crossword.GameScreen;
import app.crossword.MainMenu;
import scene.DualFrameSprite;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void startsOnTheMenuAndNewGameOpensItsDialog() throws Exception {
		GameDriver game = new GameDriver();
		assertEquals(3, GameScreen.screenId);
		List<String> lines = new BufferedReader(new InputStreamReader(
				game.activity.getAssets().open("lang/UI/" + AppSettings.language + ".txt"), "UTF-8"))
				.lines().collect(Collectors.toList());
		DualFrameSprite newGame = game.renderer.gameState.menu.newGameButton;
		// Index 4 is the fifth line, so the line order of the UI file decides the button's text.
		assertEquals(lines.get(4), newGame.sprite.text);
		assertFalse(MainMenu.dialogActive);

		game.tap(newGame);
		assertTrue(MainMenu.dialogActive);
		assertSame(MainMenu.mainDialog, MainMenu.currentDialog);
	}
}
