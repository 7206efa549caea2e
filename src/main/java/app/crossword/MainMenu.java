/*
 * Builds and localizes a crossword game's main menu: the constructor stores the menu screen, stats
 * screen and game controller, then creates a background quad and five dialog groups held in static
 * fields. It then reads the current language's UI strings from an asset file into static string
 * fields. setupView copies those strings into every dialog, the menu screen's buttons, the stats
 * HUD and the puzzle panel. The static openDialog and closeDialog share currentDialog and
 * dialogActive with whatever drives the dialogs, while stepSize and cycleCategory change the
 * new-game choices and rewrite their labels. loadLanguageStrings must run before setupView, which
 * reads the fields it fills.
 */
package app.crossword;

import app.collections.Category;
import game.render.App;
import game.render.Assets;
import game.render.CrosswordRenderer;
import game.render.Quad;
import sprite.Pattern;
import scene.AnimatedElement;
import scene.DualFrameSprite;
import scene.FrameSprite;
import scene.IndexedElement;
import scene.SceneGroup;
import scene.TextElement;
import scene.ToggleElement;
import app.font.TextLayout;
import app.font.TextLayoutAligned;
import ui.Layout;
import lang.Strings;
import strings.Messages;
import strings.UiStrings;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * Holds the menu's state and owns the dialog setup; most of the work happens once, in the
 * constructor.
 */
public class MainMenu
{
	/**
	 * The three collaborators are assigned first in the constructor because setupView writes into
	 * all of them.
	 */
	public MenuScreen gameView;
	public CrosswordGame controller;
	public StatsScreen hud;

	/**
	 * Cleared to null at the end of the constructor.
	 */
	public AnimatedElement selected;
	public boolean assistances = true;

	// Background
	public Quad bg;

	// Dialog system
	public static SceneGroup settingsDialog, languageDialog, mainDialog;
	/**
	 * These groups are static so the static openDialog can reach them; each new MainMenu replaces
	 * all five with fresh instances.
	 */
	public static SceneGroup menuDialog, rateDialog;
	/**
	 * Set true as soon as a dialog opens, and cleared by closeDialog only once the current group's
	 * animating flag is false.
	 */
	public static boolean dialogActive = false;
	public static SceneGroup currentDialog;

	public static void closeDialog()
	{
		// This needs currentDialog to be set, so openDialog must have run at least once. The flag
		// clears only after the current dialog reports closed.
		if (!currentDialog.animating)
			dialogActive = false;
	}
	// 1 settings, 2 menu, 3 language, 4 rate, 5 new game
	public static void openDialog(int id)
	{
		// An id outside 1 to 5 leaves currentDialog unchanged and restarts its animation, so the
		// first call needs an id from 1 to 5.
		if (id == 1) currentDialog = settingsDialog;
		else if (id == 5) currentDialog = mainDialog;
		else if (id == 2) currentDialog = menuDialog;
		else if (id == 3) currentDialog = languageDialog;
		else if (id == 4) currentDialog = rateDialog;


		// Resetting progress to 0 with animating true makes the chosen group replay its animation
		// from the start, even if it was already open.
		currentDialog.progress = 0;
		currentDialog.animating = true;
		dialogActive = true;
	}

	/**
	 * Only 8, 10 and 12 are reachable from the default 12; updateSizeLabel maps them to the small,
	 * medium and big words.
	 */
	public int gridSize = 12;
	/**
	 * Index into Category.categories for the new-game theme; it is kept across setupView calls.
	 */
	public int selectedIndex = 0;
	/**
	 * A true flag adds 2 and false subtracts 2, then the value wraps. For example, 12 with true
	 * gives 14, which is above 12, so it becomes 8; 8 with false gives 6, which is below 8, so it
	 * becomes 12.
	 */
	public final void stepSize(boolean left)
	{
		if (left)
			gridSize += 2;
		else
			gridSize -= 2;

		if (gridSize > 12) gridSize = 8;
		else if (gridSize < 8) gridSize = 12;
		updateSizeLabel();
	}
	/**
	 * Any size other than 8 or 10 falls back to the big word. Label 3 is the fourth label the
	 * constructor adds to mainDialog, the size value beside the arrows at y 0.
	 */
	public final void updateSizeLabel()
	{
		String text = UiStrings.sizeBig;
		if (gridSize == 8) text = UiStrings.sizeSmall;
		else if (gridSize == 10) text = UiStrings.sizeMedium;

		TextLayout label = mainDialog.labels.get(3);
		label.text = text;
		label.build();
	}
	/**
	 * A true flag moves forward and false moves back, with wraparound at both ends. After
	 * setupView the list holds seven entries, so index 6 with true becomes 0, and 0 with false
	 * becomes 6.
	 */
	public final void cycleCategory(boolean left)
	{
		if (left)
			selectedIndex++;
		else
			selectedIndex--;

		if (selectedIndex >= Category.categories.size())
			selectedIndex = 0;
		else
		if (selectedIndex < 0)
			selectedIndex = Category.categories.size() - 1;


		// Label 1 of mainDialog is the category name that sits between the first pair of arrows.
		TextLayout label = mainDialog.labels.get(1);
		label.text = Category.categories.get(selectedIndex).name;
		label.build();
	}

	// Helpers
	// Reads the UI strings of the current language, one string per line
	public final void loadLanguageStrings()
	{
		// The asset name is built from the language code, for example "lang/UI/lt.txt" when the
		// language is "lt".
		String filename = "lang/UI/" + AppSettings.language + ".txt";
		try
		{
			// The asset is read through the Android AssetManager and decoded as UTF-8 so that
			// non-ASCII letters survive.
			BufferedReader reader = new BufferedReader(new InputStreamReader(App.context.getAssets().open(filename), "UTF-8"));
			int i = 0;
			String str;
			while ((str = reader.readLine()) != null) {
				if (i == 1) UiStrings.line1 = str;
				else if (i == 2) UiStrings.gameTitle = str;
				else if (i == 3) UiStrings.newGame = str;
				else if (i == 4) UiStrings.customGame = str;
				else if (i == 5) UiStrings.statistics = str;
				else if (i == 6) UiStrings.rate = str;
				else if (i == 7) UiStrings.privacyPolicy = str;
				else if (i == 8) UiStrings.moreGames = str;
				else if (i == 9) UiStrings.exit = str;
				else if (i == 10) UiStrings.settings = str;
				else if (i == 11) UiStrings.background = str;
				else if (i == 12 || i == 14) {}
				else if (i == 15) Strings.played = str;
				else if (i == 16) Strings.averageTime = str;
				else if (i == 17) Strings.bestTime = str;
				else if (i == 18) {}
				else if (i == 19) Strings.completed = str;
				else if (i == 20) UiStrings.completed = str;
				else if (i == 21) Strings.languageChanged = str;
				else if (i == 22) UiStrings.share = str;
				else if (i == 23) UiStrings.theme = str;
				else if (i == 24) UiStrings.size = str;
				else if (i == 26) UiStrings.assistances = str;
				else if (i == 27) UiStrings.next = str;
				else if (i == 29) Messages.noSelection = str;
				else if (i == 30) UiStrings.play = str;
				else if (i == 31) UiStrings.language = str.toUpperCase();
				else if (i == 32 || i == 33 || i == 34) {}
				else if (i == 35) Messages.wrongWord = str;
				else if (i == 36) UiStrings.sizeSmall = str;
				else if (i == 37) UiStrings.sizeMedium = str;
				else if (i == 38) UiStrings.sizeBig = str;
				else if (i == 39) Messages.wrongNumber = str;
				else if (i == 40) UiStrings.line40 = str;
				else if (i == 41) UiStrings.line41 = str;
				// The counter advances for every line, including skipped ones, so the mapping
				// depends only on line position.
				i++;
			}
			reader.close();
		}
		catch (IOException e) { e.printStackTrace(); }
	}
	/**
	 * Rebuilds the category list and writes the current strings into every text element. It can
	 * run again after a language change because every label is rewritten from the static string
	 * fields.
	 */
	public final void setupView()
	{
		// A new Vector replaces any earlier list, so repeated calls do not duplicate categories.
		Category.categories = new Vector<Category>();
		Category category = new Category("Names");
		Category category2 = new Category("Animals");
		Category category3 = new Category("Countries");
		Category category4 = new Category("Cities");
		Category category5 = new Category("Food");
		Category.categories.add(category);
		Category.categories.add(category2);
		Category.categories.add(category3);
		Category.categories.add(category4);
		Category.categories.add(category5);
		// The sixth entry is built from the list while it holds only the five named categories,
		// and the seventh uses the no-argument constructor.
		Category category6 = new Category(Category.categories);
		Category.categories.add(category6);
		category6 = new Category();
		Category.categories.add(category6);


		// Dialog titles and labels
		TextLayoutAligned titleLayout = languageDialog.titles.get(0);
		titleLayout.text = UiStrings.language;
		titleLayout.build();

		// Every text change in this method is followed by build() on the same layout, the same
		// pattern updateSizeLabel and cycleCategory use.
		TextLayout textLayout = settingsDialog.labels.get(0);
		textLayout.text = UiStrings.background;
		textLayout.build();

		TextLayoutAligned titleLayout0 = settingsDialog.titles.get(0);
		titleLayout0.text = UiStrings.settings;
		titleLayout0.build();

		// Indexes 0 to 4 line up with the order in which the constructor adds menuDialog's
		// buttons: exit, more games, privacy policy, rate and share.
		DualFrameSprite button0 = (DualFrameSprite)menuDialog.getSpriteAt(0);
		TextLayoutAligned buttonLayout0 = button0.sprite;
		buttonLayout0.text = UiStrings.exit;
		buttonLayout0.build();
		DualFrameSprite button1 = (DualFrameSprite)menuDialog.getSpriteAt(1);
		TextLayoutAligned buttonLayout1 = button1.sprite;
		buttonLayout1.text = UiStrings.moreGames;
		buttonLayout1.build();
		DualFrameSprite button2 = (DualFrameSprite)menuDialog.getSpriteAt(2);
		TextLayoutAligned buttonLayout2 = button2.sprite;
		buttonLayout2.text = UiStrings.privacyPolicy;
		buttonLayout2.build();
		DualFrameSprite button3 = (DualFrameSprite)menuDialog.getSpriteAt(3);
		TextLayoutAligned buttonLayout3 = button3.sprite;
		buttonLayout3.text = UiStrings.rate;
		buttonLayout3.build();
		DualFrameSprite button4 = (DualFrameSprite)menuDialog.getSpriteAt(4);
		TextLayoutAligned buttonLayout4 = button4.sprite;
		buttonLayout4.text = UiStrings.share;
		buttonLayout4.build();


		// Play is the only button added to mainDialog, so it is sprite 0.
		button0 = (DualFrameSprite)mainDialog.getSpriteAt(0);
		buttonLayout0 = button0.sprite;
		buttonLayout0.text = UiStrings.play;
		buttonLayout0.build();
		titleLayout0 = mainDialog.titles.get(0);
		titleLayout0.text = UiStrings.customGame;
		titleLayout0.build();
		textLayout = mainDialog.labels.get(0);
		textLayout.text = UiStrings.theme;
		textLayout.build();
		textLayout = mainDialog.labels.get(1);
		// Uses the kept selectedIndex, so a chosen theme still shows after a rebuild.
		textLayout.text = Category.categories.get(selectedIndex).name;
		textLayout.build();
		textLayout = mainDialog.labels.get(2);
		textLayout.text = UiStrings.size;
		textLayout.build();
		textLayout = mainDialog.labels.get(4);
		textLayout.text = UiStrings.assistances;
		textLayout.build();
		// Label 3 is filled from gridSize rather than from a fixed string, so the current size
		// choice shows.
		updateSizeLabel();

		// Rate dialog
		if (AppSettings.language.equals("lt"))
		{
			// The rate dialog's text does not come from the language file. "lt" gets the
			// Lithuanian captions, and every other language code gets the English ones below.
			titleLayout0 = rateDialog.titles.get(0);
			titleLayout0.text = "Įvertinkite žaidimą";
			titleLayout0.build();

			buttonLayout0 = rateDialog.buttons.get(0).sprite;
			buttonLayout0.text = "Įvertinti";
			buttonLayout0.build();

			buttonLayout1 = rateDialog.buttons.get(1).sprite;
			buttonLayout1.text = "Ne, ačiū";
			buttonLayout1.build();

			textLayout = rateDialog.labels.get(0);
			textLayout.text = "Jei Jums patinka šis žaidimas,";
			textLayout.build();

			textLayout = rateDialog.labels.get(1);
			textLayout.text = "galbūt norėtumėte jį įvertinti?";
			textLayout.build();

			textLayout = rateDialog.labels.get(2);
			textLayout.text = "Užtruksite vos minutę.";
			textLayout.build();

			textLayout = rateDialog.labels.get(3);
			textLayout.text = "Ačiū už palaikymą!";
			textLayout.build();
		}
		else
		{
			titleLayout0 = rateDialog.titles.get(0);
			titleLayout0.text = "Rate this App";
			titleLayout0.build();

			// Rate buttons are reached through buttons.get(i).sprite, and their order matches the
			// constructor: 0 is rate now and 1 is no thanks.
			buttonLayout0 = rateDialog.buttons.get(0).sprite;
			buttonLayout0.text = "Rate now";
			buttonLayout0.build();

			buttonLayout1 = rateDialog.buttons.get(1).sprite;
			buttonLayout1.text = "No, thanks";
			buttonLayout1.build();

			textLayout = rateDialog.labels.get(0);
			textLayout.text = "If you enjoy playing this game, would";
			textLayout.build();

			textLayout = rateDialog.labels.get(1);
			textLayout.text = "you mind taking a moment to rate it?";
			textLayout.build();

			textLayout = rateDialog.labels.get(2);
			textLayout.text = "It won't take more than a minute.";
			textLayout.build();

			textLayout = rateDialog.labels.get(3);
			textLayout.text = "Thanks for your support!";
			textLayout.build();
		}

		// Main screen buttons
		gameView.languageFlag = new Quad(
				0,
				Layout.top - Layout.margin -
				0.06f - 0.01f,
				0.06f,
				0.06f,
				new Pattern(8, 4, UiStrings.languageIcons.get(AppSettings.language))
		);
		// Starts at 0.05, the value kept for titles of 11 characters or fewer.
		float textSize = 0.05f;
		// This local textSize only sets the title height. A title longer than 14 characters gets
		// 0.04, one of 12 to 14 gets 0.045, and a shorter one gets 0.05. For example, 13 characters
		// gives 0.045.
		int length = UiStrings.gameTitle.length();
		if (length > 14) textSize = 0.04f;
		else if (length > 11) textSize = 0.045f;

		// A new title layout is created on each call instead of rewriting an existing one.
		gameView.titleLabel = new TextLayoutAligned(UiStrings.gameTitle, 0f, 0.4125f, textSize, 3);
		// continueButton shows the newGame string, and newGameButton shows customGame, the same
		// string as the mainDialog title.
		TextLayoutAligned btnLayout = gameView.continueButton.sprite;
		btnLayout.text = UiStrings.newGame;
		btnLayout.build();
		btnLayout = gameView.newGameButton.sprite;
		btnLayout.text = UiStrings.customGame;
		btnLayout.build();
		btnLayout = gameView.statsButton.sprite;
		btnLayout.text = UiStrings.statistics;
		btnLayout.build();
		textLayout = gameView.languageLabel;
		// The language label shows the raw language code, such as "lt", not a translated name.
		textLayout.text = AppSettings.language;
		textLayout.build();

		// HUD
		textLayout = hud.titleLabel;
		textLayout.text = UiStrings.statistics;
		textLayout.build();
		// The HUD's three buttons reuse the small, medium and big size words.
		textLayout = hud.easyButton;
		textLayout.text = UiStrings.sizeSmall;
		textLayout.build();
		textLayout = hud.mediumButton;
		textLayout.text = UiStrings.sizeMedium;
		textLayout.build();
		textLayout = hud.hardButton;
		textLayout.text = UiStrings.sizeBig;
		textLayout.build();

		// Results screen
		PuzzlePanel ui = controller.ui;

		// The puzzle panel's next button and completed label live on the controller and are
		// localized here as well.
		btnLayout = ui.nextButton.sprite;
		btnLayout.text = UiStrings.next;
		btnLayout.build();

		textLayout = ui.completedLabel.element;
		textLayout.text = UiStrings.completed;
		textLayout.build();

		// A saved game exists for the current language
		MenuScreen.initialized = new File(App.context.getFilesDir() + "/saved" + AppSettings.language).exists();
	}

	// Constructor
	public MainMenu(MenuScreen menu, StatsScreen stats, CrosswordGame app)
	{
		// Stored before the dialogs are built because setupView, called at the end, writes into
		// all three.
		gameView = menu;
		hud = stats;
		controller = app;

		// Initializing background
		bg = new Quad(
				0,
				0,
				CrosswordRenderer.aspectRatio,
				1
		);


		// Initializing dialogs
		mainDialog = new SceneGroup(
				0,
				0,
				0.44f,
				0.66f,
				new Pattern(1, 1),
				Assets.ids.get("dialog04")
		);
		// The title sits at 0.57, 0.01 below the bar at 0.58.
		mainDialog.titles.add(new TextLayoutAligned("New Game", 0, 0.58f - 0.01f, 0.0275f, 3));
		mainDialog.frames.add(new FrameSprite(
				0.38f, 0.6f,
				0.07f,
				0.07f,
				new Pattern(2, 4, 4), 4, 5
		));
		mainDialog.buttons.add(new DualFrameSprite(
				0,
				-0.5f,
				0.32f,
				0.08f,
				"Play", 0.0275f,
				Assets.ids.get("lbutton")
		));

		// The labels are added in the order theme, category name, size, size value and
		// assistances; setupView, updateSizeLabel and cycleCategory rely on indexes 0 to 4
		// matching this order.
		mainDialog.labels.add(new TextLayout("Theme", 0, 0.375f, 0.0275f, 3));
		mainDialog.labels.add(new TextLayout("Names", 0, 0.275f, 0.0275f, 3));
		// Each arrow pair sits at x -0.3 and 0.3 on the same y as the value it flanks.
		mainDialog.arrows.add(new FrameSprite(-0.3f, 0.275f, 0.05f, 0.05f, new Pattern(2, 4, 0), 0, 2));
		mainDialog.arrows.add(new FrameSprite(0.3f, 0.275f, 0.05f, 0.05f, new Pattern(2, 4, 0), 1, 3));

		mainDialog.labels.add(new TextLayout("Size", 0, 0.1f, 0.0275f, 3));
		mainDialog.labels.add(new TextLayout("Big", 0, 0, 0.0275f, 3));
		mainDialog.arrows.add(new FrameSprite(-0.3f, 0, 0.05f, 0.05f, new Pattern(2, 4, 0), 0, 2));
		mainDialog.arrows.add(new FrameSprite(0.3f, 0, 0.05f, 0.05f, new Pattern(2, 4, 0), 1, 3));

		mainDialog.labels.add(new TextLayout("Assistances", 0, -0.175f, 0.0275f, 3));
		// The toggle starts on, the same default as the assistances field.
		mainDialog.toggles.add(new ToggleElement(0, -0.29f, 0.1f, 0.05f, new Pattern(4, 1, 0), true));

		// The divider sits 0.088 below the bar, 0.58 - 0.088 = 0.492, the same offset used in the
		// other dialogs, such as 0.4 to 0.312 for the rate dialog.
		mainDialog.bars.add(new Quad(0, 0.58f, 0.44f, 0.08f));
		mainDialog.dividers.add(new Quad(0, 0.492f, 0.44f, 0.008f));


		settingsDialog = new SceneGroup(
				0,
				0,
				0.44f,
				0.36f,
				new Pattern(1, 1),
				Assets.ids.get("dialog3")
		);
		settingsDialog.frames.add(new FrameSprite(
				0.38f, 0.3f,
				0.07f,
				0.07f,
				new Pattern(2, 4, 4), 4, 5
		));
		// The sound toggle's starting state is read from AppSettings.soundEnabled once, when the
		// dialog is built.
		settingsDialog.toggles.add(new ToggleElement(0.125f, 0.02f, 0.1f, 0.05f, new Pattern(4, 1), AppSettings.soundEnabled));
		settingsDialog.indexed.add(new IndexedElement(
				-0.1f,
				0.02f,
				0.075f,
				0.075f,
				new Pattern(1, 1, 0),
				Assets.ids.get("dialogimages")
		));

		// The starting captions here are replaced in setupView by the background and settings
		// strings.
		settingsDialog.labels.add(new TextLayout("Fonas", 0, -0.18f, 0.03f, 3));
		settingsDialog.arrows.add(new FrameSprite(-0.3f, -0.18f, 0.05f, 0.05f, new Pattern(2, 4), 0, 2));
		settingsDialog.arrows.add(new FrameSprite(0.3f, -0.18f, 0.05f, 0.05f, new Pattern(2, 4), 1, 3));

		settingsDialog.titles.add(new TextLayoutAligned("NUSTATYMAI", 0, 0.27f, 0.025f, 3));
		settingsDialog.bars.add(new Quad(0, 0.28f, 0.44f, 0.08f));
		settingsDialog.dividers.add(new Quad(0, 0.28f - 0.088f, 0.44f, 0.008f));


		// Menu dialog
		menuDialog = new SceneGroup(
				0,
				0,
				0.44f,
				0.6f,
				new Pattern(1, 1),
				Assets.ids.get("dialog04")
		);
		menuDialog.frames.add(new FrameSprite(
				0.38f, 0.54f,
				0.07f,
				0.07f,
				new Pattern(2, 4, 4), 4, 5
		));
		// Add order differs from vertical order. Privacy policy is highest at 0.4, then share at
		// 0.2, rate at 0, more games at -0.2 and exit at -0.4, but setupView relies on the add
		// order.
		menuDialog.buttons.add(new DualFrameSprite(
				0,
				-0.4f,
				0.32f,
				0.08f,
				"Išeiti", 0.0275f,
				Assets.ids.get("lbutton")
		));
		menuDialog.buttons.add(new DualFrameSprite(
				0,
				-0.2f,
				0.32f,
				0.08f,
				"Kiti žaidimai", 0.0275f,
				Assets.ids.get("lbutton")
		));
		menuDialog.buttons.add(new DualFrameSprite(
				0,
				0.4f,
				0.32f,
				0.08f,
				"Privacy policy", 0.0275f,
				Assets.ids.get("lbutton")
		));
		menuDialog.buttons.add(new DualFrameSprite(
				0,
				0,
				0.32f,
				0.08f,
				"Įvertinti", 0.0275f,
				Assets.ids.get("lbutton")
		));
		menuDialog.buttons.add(new DualFrameSprite(
				0,
				0.2f,
				0.32f,
				0.08f,
				"Share", 0.0275f,
				Assets.ids.get("lbutton")
		));


		// Rate dialog
		rateDialog = new SceneGroup(
				0,
				0,
				0.44f,
				0.48f,
				new Pattern(1, 1),
				Assets.ids.get("dialog04")
		);
		rateDialog.frames.add(new FrameSprite(
				0.38f, 0.42f,
				0.07f,
				0.07f,
				new Pattern(2, 4, 4), 4, 5
		));
		rateDialog.bars.add(new Quad(0, 0.4f, 0.44f, 0.08f));
		rateDialog.dividers.add(new Quad(0, 0.312f, 0.44f, 0.008f));
		rateDialog.titles.add(new TextLayoutAligned("Rate this App", 0, 0.39f, 0.025f, 3));
		// Both rate buttons are 0.35 * 0.8 = 0.28 wide, narrower than the 0.32 menu buttons.
		rateDialog.buttons.add(new DualFrameSprite(
				0f,
				-0.16f,
				0.35f*0.8f,
				0.07f,
				"Rate now", 0.025f,
				Assets.ids.get("lbutton")
		));
		rateDialog.buttons.add(new DualFrameSprite(
				0,
				-0.335f,
				0.35f*0.8f,
				0.07f,
				"No, thanks", 0.025f,
				Assets.ids.get("lbutton")
		));
		// The four text lines step down by 0.075, from 0.225 to 0.
		rateDialog.labels.add(new TextLayout("If you enjoy playing this game, would", 0, 0.225f, 0.02f, 3));
		rateDialog.labels.add(new TextLayout("you mind taking a moment to rate it?", 0, 0.15f, 0.02f, 3));
		rateDialog.labels.add(new TextLayout("It won't take more than a minute.", 0, 0.075f, 0.02f, 3));
		rateDialog.labels.add(new TextLayout("Thanks for your support!", 0, 0f, 0.02f, 3));


		// Language settings
		languageDialog = new SceneGroup(
				0,
				0,
				0.44f,
				0.6f,
				new Pattern(1, 1),
				Assets.ids.get("dialog04")
		);
		languageDialog.frames.add(new FrameSprite(
				0.38f, 0.54f,
				0.07f,
				0.07f,
				new Pattern(2, 4, 4), 4, 5
		));

		languageDialog.bars.add(new Quad(0, 0.52f, 0.44f, 0.08f));
		languageDialog.dividers.add(new Quad(0, 0.432f, 0.44f, 0.008f));
		languageDialog.titles.add(new TextLayoutAligned(
				"LANGUAGE",
				0,
				0.51f,
				0.025f,
				3
		));
		// The 26 language tiles fill rows of five at x -0.32 to 0.32 in steps of 0.16, with rows
		// from y 0.32 down to -0.48, so the last row holds only "uk".
		languageDialog.texts.add(new TextElement(-0.32f, 0.32f, 0.06f, 0.06f, 1, "bg"));
		languageDialog.texts.add(new TextElement(-0.16f, 0.32f, 0.06f, 0.06f, 3, "cs"));
		languageDialog.texts.add(new TextElement(0f, 0.32f, 0.06f, 0.06f, 4, "da"));
		languageDialog.texts.add(new TextElement(0.16f, 0.32f, 0.06f, 0.06f, 5, "de"));
		languageDialog.texts.add(new TextElement(0.32f, 0.32f, 0.06f, 0.06f, 6, "en"));
		languageDialog.texts.add(new TextElement(-0.32f, 0.16f, 0.06f, 0.06f, 7, "es"));
		languageDialog.texts.add(new TextElement(-0.16f, 0.16f, 0.06f, 0.06f, 8, "et"));
		languageDialog.texts.add(new TextElement(0f, 0.16f, 0.06f, 0.06f, 9, "fi"));
		languageDialog.texts.add(new TextElement(0.16f, 0.16f, 0.06f, 0.06f, 10, "fr"));
		languageDialog.texts.add(new TextElement(0.32f, 0.16f, 0.06f, 0.06f, 11, "hr"));
		languageDialog.texts.add(new TextElement(-0.32f, 0f, 0.06f, 0.06f, 12, "hu"));
		languageDialog.texts.add(new TextElement(-0.16f, 0f, 0.06f, 0.06f, 13, "it"));
		languageDialog.texts.add(new TextElement(0f, 0f, 0.06f, 0.06f, 14, "lt"));
		languageDialog.texts.add(new TextElement(0.16f, 0f, 0.06f, 0.06f, 15, "lv"));
		languageDialog.texts.add(new TextElement(0.32f, 0f, 0.06f, 0.06f, 17, "nl"));
		languageDialog.texts.add(new TextElement(-0.32f, -0.16f, 0.06f, 0.06f, 18, "no"));
		languageDialog.texts.add(new TextElement(-0.16f, -0.16f, 0.06f, 0.06f, 19, "pl"));
		languageDialog.texts.add(new TextElement(0f, -0.16f, 0.06f, 0.06f, 20, "pt"));
		languageDialog.texts.add(new TextElement(0.16f, -0.16f, 0.06f, 0.06f, 21, "ro"));
		languageDialog.texts.add(new TextElement(0.32f, -0.16f, 0.06f, 0.06f, 22, "ru"));
		languageDialog.texts.add(new TextElement(-0.32f, -0.32f, 0.06f, 0.06f, 23, "sk"));
		languageDialog.texts.add(new TextElement(-0.16f, -0.32f, 0.06f, 0.06f, 24, "sl"));
		languageDialog.texts.add(new TextElement(0f, -0.32f, 0.06f, 0.06f, 26, "sr"));
		languageDialog.texts.add(new TextElement(0.16f, -0.32f, 0.06f, 0.06f, 27, "sv"));
		languageDialog.texts.add(new TextElement(0.32f, -0.32f, 0.06f, 0.06f, 28, "tr"));
		languageDialog.texts.add(new TextElement(-0.32f, -0.48f, 0.06f, 0.06f, 29, "uk"));

		// Strings must be loaded before setupView copies them, and setupView needs all five
		// dialogs built above.
		loadLanguageStrings();
		setupView();

		// dialogActive is static, so resetting it here starts a new menu with no dialog open,
		// whatever an earlier instance left behind.
		selected = null;
		dialogActive = false;
	}
}
