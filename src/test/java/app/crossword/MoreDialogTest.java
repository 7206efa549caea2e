/*
 * Plays the menu dialog through GameDriver under Robolectric: each step opens the dialog, taps a
 * numbered button and checks the Intent the activity started. Button 1 opens the developer's store
 * page, and it names the store app's package only once the package manager can resolve that
 * package's launcher activity; buttons 2 and 3 open web pages, and button 4 sends a share text
 * through a chooser.
 */
package app.crossword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import justinasmegames.crosswords.GameDriver;

/** Exit is in SettingsAndLanguageTest.settingsFileIsReadAtStartAndWrittenOnExit. */
@RunWith(RobolectricTestRunner.class)
public class MoreDialogTest {
	GameDriver game;

	/**
	 * Opens the dialog from the menu button, taps the sprite at the given index and returns the
	 * activity that was started; the asserts confirm that the dialog opened and then closed.
	 */
	Intent choose(int button) {
		game.tap(game.renderer.gameState.menu.menuButton);
		assertSame(MainMenu.menuDialog, MainMenu.currentDialog);
		assertTrue(MainMenu.dialogActive);
		game.tap(MainMenu.menuDialog.getSpriteAt(button));
		assertFalse(MainMenu.dialogActive);
		return shadowOf(game.activity).getNextStartedActivity();
	}

	@Test
	public void buttonsOpenTheirPagesAndCloseTheDialog() {
		game = new GameDriver();
		String developerPage = "https://play.google.com/store/apps/developer?id=Example%20Developer";
		Intent page = choose(1);
		assertEquals(developerPage, page.getDataString());
		// No store app resolves yet, so the intent names no package.
		assertNull(page.getPackage());
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.packageName = "com.android.vending";
		store.activityInfo.name = "Store";
		// Registering a launcher activity for the store package makes the same button name that
		// package.
		shadowOf(game.activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
				.addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.android.vending"), store);
		page = choose(1);
		assertEquals(developerPage, page.getDataString());
		assertEquals("com.android.vending", page.getPackage());

		assertEquals("https://crosswords.example/", choose(2).getDataString());
		assertEquals("https://play.google.com/store/apps/details?id=justinasmegames.crosswords", choose(3).getDataString());
		Intent share = choose(4);
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.crosswords",
				share.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringExtra(Intent.EXTRA_TEXT));
	}
}
