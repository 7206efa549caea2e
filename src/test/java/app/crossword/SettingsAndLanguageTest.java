/*
 * Drives the settings, theme and language flows by tapping through a GameDriver. It checks the
 * static AppSettings, MainMenu and screen state those taps change, and the settings file that is
 * read at start and written on exit. uiLines reads a language's UI text asset, so expected labels
 * come from the same lines the screens show, by index. The file helper resolves names in the app's
 * files directory, where the settings, ratings and save files are kept.
 */
package app.crossword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.AudioManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import justinasmegames.crosswords.GameDriver;
import justinasmegames.crosswords.MainActivity;
import scene.SceneGroup;
import scene.TextElement;
import scene.ToggleElement;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndLanguageTest {
	static List<String> uiLines(String language) throws Exception {
		return new BufferedReader(new InputStreamReader(RuntimeEnvironment.getApplication().getAssets()
				.open("lang/UI/" + language + ".txt"), "UTF-8")).lines().collect(Collectors.toList());
	}

	static File file(String name) {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
	}

	@Test
	public void gearOpensSettingsWhoseArrowsChangeThemeAndToggleMutesClicks() {
		AppSettings.themeIndex = 5;
		AppSettings.soundEnabled = true;
		GameDriver game = new GameDriver();
		int[] clicks = {0};
		// Each sound effect the app plays is counted here, so the test can tell which taps click
		// while sound is on.
		MainActivity.audioManager = new AudioManager(game.activity) {
			@Override
			public void playSoundEffect(int effect, float volume) {
				clicks[0]++;
			}
		};
		SceneGroup settings = MainMenu.settingsDialog;
		game.tap(game.renderer.gameState.toolbar.spinner);
		assertTrue(MainMenu.dialogActive);
		assertSame(settings, MainMenu.currentDialog);

		// The right arrow (index 1) moves the theme from 5 to 6, and the current colors become
		// theme 6's end colors.
		game.tap(settings.arrows.get(1));
		assertEquals(6, AppSettings.themeIndex);
		assertSame(AppSettings.themes.get(6).end, AppSettings.currentColors());
		game.tap(settings.arrows.get(0));
		assertEquals(5, AppSettings.themeIndex);
		// Three clicks: the gear and the two arrows.
		assertEquals(3, clicks[0]);

		// Turning sound off makes the toggle tap and the close tap silent, so the count stays at
		// 3.
		game.tap(settings.getToggle(0));
		assertFalse(AppSettings.soundEnabled);
		assertFalse(((ToggleElement) settings.getToggle(0)).enabled);
		game.tap(settings.getCloseButton(0));
		assertFalse(MainMenu.dialogActive);
		assertEquals(3, clicks[0]);

		// Reopening the dialog with sound off is silent; switching sound back on clicks once,
		// which gives 4.
		game.tap(game.renderer.gameState.toolbar.spinner);
		game.tap(settings.getToggle(0));
		assertTrue(AppSettings.soundEnabled);
		assertEquals(4, clicks[0]);
	}

	@Test
	public void themesWrapAroundBothWays() {
		new GameDriver();
		// There are 16 themes: moving forward from 15 wraps to 0, and moving back from 0 wraps to
		// 15.
		assertEquals(16, AppSettings.themes.size());
		AppSettings.themeIndex = 15;
		AppSettings.cycleTheme(true);
		assertEquals(0, AppSettings.themeIndex);
		AppSettings.cycleTheme(false);
		assertEquals(15, AppSettings.themeIndex);
	}

	@Test
	public void flagOpensLanguagesAndAnotherOneRewritesTheTexts() throws Exception {
		GameDriver game = new GameDriver();
		GameScreen screen = game.renderer.gameState;
		assertEquals("en", AppSettings.language);
		// A save file for de exists before the switch to German.
		file("savedde").createNewFile();
		assertFalse(MenuScreen.initialized);

		game.tap(screen.menu.languageButton);
		assertSame(MainMenu.languageDialog, MainMenu.currentDialog);
		// The language dialog lists 26 codes, and the test picks the entry whose text is de.
		assertEquals(26, MainMenu.languageDialog.texts.size());
		TextElement german = MainMenu.languageDialog.texts.stream().filter(t -> t.text.equals("de")).findFirst().get();
		game.tap(german);
		List<String> lines = uiLines("de");
		assertEquals("de", AppSettings.language);
		assertEquals(lines.get(4), screen.menu.newGameButton.sprite.text);
		assertEquals(lines.get(31).toUpperCase(), MainMenu.languageDialog.titles.get(0).text);
		assertEquals(lines.get(5), screen.stats.titleLabel.text);
		assertEquals(lines.get(27), screen.puzzle.ui.nextButton.sprite.text);
		assertEquals(lines.get(21), ShadowToast.getTextOfLatestToast());
		assertTrue(MenuScreen.initialized);

		// Picking the language that is already active shows no new toast and keeps the same title
		// object, so nothing is rebuilt.
		int toasts = ShadowToast.shownToastCount();
		Object title = screen.menu.titleLabel;
		game.tap(german);
		assertEquals(toasts, ShadowToast.shownToastCount());
		assertSame(title, screen.menu.titleLabel);
	}

	@Test
	public void settingsFileIsReadAtStartAndWrittenOnExit() throws Exception {
		// The settings line holds a leading 1, the language, sound on or off, and the theme index.
		Files.write(file("settings").toPath(), "1 de false 9".getBytes());
		GameDriver game = new GameDriver();
		assertEquals("de", AppSettings.language);
		assertFalse(AppSettings.soundEnabled);
		assertEquals(9, AppSettings.themeIndex);
		assertFalse(((ToggleElement) MainMenu.settingsDialog.getToggle(0)).enabled);
		assertEquals(uiLines("de").get(4), game.renderer.gameState.menu.newGameButton.sprite.text);

		// With the file deleted, exiting through the first menu item writes the same line again
		// and kills the process.
		file("settings").delete();
		game.tap(game.renderer.gameState.menu.menuButton);
		game.tap(MainMenu.menuDialog.getSpriteAt(0));
		assertEquals("1 de false 9", new String(Files.readAllBytes(file("settings").toPath())));
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void languageComesFromALineStartingWith1ElseFromTheDevice() throws Exception {
		new GameDriver();
		Locale device = Locale.getDefault();
		// Device languages nb and nn both map to no, sv is kept, and ja is not offered, so it
		// falls back to en.
		String[][] cases = {{"nb", "no"}, {"nn", "no"}, {"sv", "sv"}, {"ja", "en"}};
		for (String[] c : cases) {
			Locale.setDefault(new Locale(c[0]));
			new AppSettings();
			assertEquals(c[1], AppSettings.language);
		}
		// A settings line that does not start with 1 is ignored. The language then comes from the
		// device, still ja here, and so becomes en.
		Files.write(file("settings").toPath(), "2 de false 9".getBytes());
		new AppSettings();
		assertEquals("en", AppSettings.language);
		Locale.setDefault(device);
	}
}
