package justinasmegames.crosswords;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.crossword.AppSettings;
import app.crossword.GameScreen;
import app.crossword.MenuScreen;
import game.render.CrosswordRenderer;

/**
 * Runs the app in its host here (README: the start command): launches MainActivity under Robolectric,
 * plays the GL thread's part and prints what the first screen holds. GL draws nothing here.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() {
		Robolectric.buildActivity(MainActivity.class).setup();
		CrosswordRenderer renderer = ReflectionHelpers.getField(((ViewGroup) MainActivity.mainView).getChildAt(0), "mRenderer");
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, 0, 0);
		for (int i = 0; i < 10; i++) {
			renderer.onDrawFrame(null);
		}
		MenuScreen menu = renderer.gameState.menu;
		System.out.println("screen id: " + GameScreen.screenId + ", language: " + AppSettings.language);
		System.out.println("title: " + menu.titleLabel.text);
		System.out.println("buttons: " + menu.continueButton.sprite.text + " | " + menu.moreButton.sprite.text
				+ " | " + menu.statsButton.sprite.text);
		System.out.println("language button: " + menu.languageButton.text);
	}
}
