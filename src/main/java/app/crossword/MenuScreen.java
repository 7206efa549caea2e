/*
 * Builds the main menu's elements for GameScreen.draw to read on screen 3: services and menu
 * icons, three large labelled buttons, the language button with its flag and backdrop, the title
 * and a label with the language code. Positions come from Layout and fixed offsets in the same
 * screen units as aspectRatio. Building one sets the shared initialized flag to false.
 */
package app.crossword;

import game.render.Assets;
import game.render.CrosswordRenderer;
import game.render.Quad;

import app.font.TextLayout;
import app.font.TextLayoutAligned;

import sprite.Pattern;

import scene.AnimatedElement;
import scene.DualFrameSprite;
import scene.PulseElement;
import scene.TextElement;

import ui.Layout;

public class MenuScreen {


    public CrosswordGame puzzle;
    public StatsScreen stats;

    /**
     * Starts true, but each MenuScreen constructor sets it to false. GameScreen.draw dims the
     * continue button while it is false.
     */
    public static boolean initialized= true;



    public PulseElement signInButton;
    public PulseElement achievementsButton;
    public PulseElement leaderboardButton;
    public PulseElement menuButton;


    public DualFrameSprite continueButton;
    public DualFrameSprite newGameButton;
    public DualFrameSprite statsButton;


    public TextElement languageButton;
    public Quad languageFlag;
    public Quad languageBackdrop;


    public AnimatedElement pressed;
    public TextLayout languageLabel;
    public TextLayoutAligned titleLabel;

    public MenuScreen(CrosswordGame puzzle, StatsScreen stats)
    {
    this.puzzle = puzzle;
    this.stats = stats;

    initialized= false;

    // The language row sits 0.07 below the top edge minus the margin; its backdrop is wider and
    // taller than the flag and button, framing them.
    float top= Layout.top - Layout.margin - 0.06f - 0.01f;

    languageBackdrop= new Quad(0, top, 0.105f, 0.07f);
    languageButton= new TextElement(0, top, 0.06f, 0.06f, 6, "en");
    languageFlag= new Quad(0, top, 0.06f, 0.06f, new Pattern(8, 4, 6));

    titleLabel= new TextLayoutAligned("Crosswords", 0, 0.4125f, 0.05f, 3);

    float topY= Layout.top;
    float widthCell= 0.05f;
    float heightCell= 0.05f;

    // The three main buttons are 0.08 apart around x = 0. menuButton sits 0.1 inside the left edge
    // at -aspectRatio.
    signInButton= new PulseElement(0, topY, widthCell, heightCell, new Pattern(2, 2, 0));
    achievementsButton= new PulseElement(0.08f, topY, widthCell, heightCell, new Pattern(2, 2, 2));
    leaderboardButton= new PulseElement(-0.08f, topY, widthCell, heightCell, new Pattern(2, 2, 1));
    menuButton= new PulseElement(-CrosswordRenderer.aspectRatio + 0.1f, topY, widthCell, heightCell, new Pattern(2, 2, 0));

    float textSize= 0.0275f;
    float textWidth= 0.36f;
    float textHeight= 0.09f;

    // The three large buttons sit at y 0.025, -0.2 and -0.425, 0.225 apart, each 0.36 wide and
    // 0.09 high with 0.0275 text, all on the "lbutton" image.
    continueButton = new DualFrameSprite(0, 0.025f, textWidth, textHeight, "New Game", textSize, Assets.ids.get("lbutton"));
    newGameButton = new DualFrameSprite(0, -0.2f, textWidth, textHeight, "Custom Game", textSize, Assets.ids.get("lbutton"));
    statsButton = new DualFrameSprite(0, -0.425f, textWidth, textHeight, "Statistics", textSize, Assets.ids.get("lbutton"));

    // Shows the language chosen when the menu is built, 0.05 above the top of the footer band.
    languageLabel= new TextLayout(AppSettings.language, 0, Layout.footerTop + Layout.footerHeight + 0.05f, 0.02f, 3);


    // No element starts out pressed.
    pressed= null;
    }
}
