/*
 * Builds the game's screen objects and draws a whole frame with OpenGL ES 2.0. The constructor
 * runs startup and AppSettings before anything else, so the themes and gradient shaders exist
 * before the first draw, then creates the toolbar, statistics, puzzle, main menu and dialog
 * overlay, each later one taking earlier ones as arguments. draw paints in layers: the toolbar
 * background, then the content chosen by the static screenId (3 main menu, 1 puzzle, 2
 * statistics), then the toolbar's front edges and spinner, and last the active dialog, so a dialog
 * always covers the rest. Other classes steer what is drawn through the shared statics screenId,
 * MainMenu.dialogActive and CrosswordGame.solved.
 */
package app.crossword;

import android.opengl.GLES20;

import app.font.TextLayout;
import app.game.PlayGamesManager;
import app.render.QuadRenderer;

import boot.Startup;

import game.render.App;
import game.render.Assets;
import game.render.Constants;
import game.render.CrosswordRenderer;
import game.render.Quad;
import game.render.TouchPointer;

import java.nio.FloatBuffer;
import java.util.Vector;

import puzzle.Selection;

import scene.FrameSprite;
import scene.DualFrameSprite;
import scene.IndexedElement;
import scene.SceneGroup;
import scene.ElementBase;
import scene.TextElement;
import scene.TextLabel;
import scene.AnimationState;
import scene.ToggleElement;

import shader.ShaderProgram;

public class GameScreen {

    /**
     * 3 draws the main menu, 1 the puzzle and 2 the statistics; any other value draws only the
     * toolbar and any dialog.
     */
    public static int screenId= 3;
    public static int savedScreenId= 3;

    /**
     * Touch pointers shared with App, set by the constructor.
     */
    public static Vector<TouchPointer> pointers;

    public static boolean ready= false;



    public MenuScreen menu;
    public MainMenu overlay;
    public SpinningPanel toolbar;

    public CrosswordGame puzzle;

    public StatsScreen stats;

    public double elapsed= 0;
    public int frame= 0;

    /**
     * Later draws cover earlier ones, so moving a block changes what overlaps what. Each
     * shaderTint.setColor holds for every following shaderTint draw until the next setColor, and
     * the tint program is made current with glUseProgram before its color is set.
     */
    public void draw() {

        // On the puzzle screen only the toolbar's top edge is filled with theme gradient A; on the
        // other screens the whole bar is. The inner frame is filled on every screen.
        SpinningPanel back= toolbar;
        if (screenId != 1)
            CrosswordRenderer.shaderBasic.drawWithMinMax(CrosswordRenderer.shaderGradientA, back.bar.vertices, Assets.ids.get("quad").intValue());
        else
            CrosswordRenderer.shaderBasic.drawWithMinMax(CrosswordRenderer.shaderGradientA, back.topEdge.vertices, Assets.ids.get("quad").intValue());
        CrosswordRenderer.shaderBasic.drawWithMinMax(CrosswordRenderer.shaderGradientA, back.innerFrame.vertices, Assets.ids.get("quad").intValue());

        switch(screenId)
        {
        case 3:
        {
            MenuScreen start= menu;
            GLES20.glUseProgram(CrosswordRenderer.shaderTint.programId);
            CrosswordRenderer.shaderTint.setColor(Constants.titleColor);
            // Title uses the bold font in titleColor; the language label below uses the default
            // font in textColor.
            CrosswordRenderer.shaderBasic.drawVertices(CrosswordRenderer.shaderTint, start.titleLabel.quads, CrosswordRenderer.fontBold.getTexture());
            CrosswordRenderer.shaderTint.setColor(Constants.textColor);
            CrosswordRenderer.shaderBasic.drawVertices(CrosswordRenderer.shaderTint, start.languageLabel.quads, CrosswordRenderer.fontDefault.getTexture());
            CrosswordRenderer.shaderBasic.drawQuad(CrosswordRenderer.shaderTexture, start.menuButton.quad.vertices, Assets.ids.get("commons").intValue());
            // When signed out, only the sign-in button is drawn. When signed in, the leaderboard
            // and achievements buttons replace it.
            if (!PlayGamesManager.isSignedIn())
            {
                CrosswordRenderer.shaderBasic.drawQuad(CrosswordRenderer.shaderTexture, start.signInButton.quad.vertices, Assets.ids.get("services").intValue());
            }
            else
            {
                CrosswordRenderer.shaderBasic.drawQuad(CrosswordRenderer.shaderTexture, start.leaderboardButton.quad.vertices, Assets.ids.get("services").intValue());
                CrosswordRenderer.shaderBasic.drawQuad(CrosswordRenderer.shaderTexture, start.achievementsButton.quad.vertices, Assets.ids.get("services").intValue());
            }
            start.continueButton.renderAll();
            start.newGameButton.renderAll();
            start.statsButton.renderAll();
            // MenuScreen's constructor clears this flag, so the continue button stays dimmed until
            // other code sets it back to true.
            if (!MenuScreen.initialized)
                CrosswordRenderer.shaderBasic.drawWithMatrix(CrosswordRenderer.shaderColor, start.continueButton.elementB.vertices, Constants.dimColor);
            // The tint program is bound again because the button draws in between used other
            // shaders.
            GLES20.glUseProgram(CrosswordRenderer.shaderTint.programId);
            // The language backdrop takes the current theme's start color, so it follows
            // cycleTheme at once.
            CrosswordRenderer.shaderTint.setColor(AppSettings.themes.get(AppSettings.themeIndex).start);
            // Backdrop first, then the flag, then its border on top.
            CrosswordRenderer.shaderBasic.drawQuad(CrosswordRenderer.shaderTint, start.languageBackdrop.vertices, Assets.ids.get("prelang").intValue());
            CrosswordRenderer.shaderBasic.drawQuad(CrosswordRenderer.shaderTexture, start.languageFlag.vertices, Assets.ids.get("flags").intValue());
            CrosswordRenderer.shaderBasic.drawQuad(CrosswordRenderer.shaderTexture, start.languageButton.border.vertices, Assets.ids.get("langborder").intValue());
            break;
        }
        case 1:
        {
            CrosswordGame game= puzzle;
            QuadRenderer renderer= CrosswordRenderer.shaderBasic;
            ShaderProgram colorShader= CrosswordRenderer.shaderColor;
            // The word shapes are drawn twice: first filled flat in baseColor here, then textured
            // with the "object" image further down on top of that fill.
            Vector cells= game.wordShapes;
            float[] baseColor= Constants.baseColor;
            if (cells != null)
            {
                // fill the cell rectangles as plain triangles in one draw call
                GLES20.glUseProgram(colorShader.programId);
                colorShader.setColor(baseColor);
                renderer.setVertices(cells);
                renderer.uploadBuffers();
                int position= GLES20.glGetAttribLocation(colorShader.programId, "vPosition");
                GLES20.glEnableVertexAttribArray(position);
                // Two floats per vertex, so the stride is 2 × 4 = 8 bytes; renderer.vertexCount
                // vertices are drawn as triangles, three per triangle.
                GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 8, (FloatBuffer) renderer.positionBuffer);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, renderer.vertexCount);
                // The attribute array is disabled again right after the draw, so later draws
                // through the renderer find it off.
                GLES20.glDisableVertexAttribArray(position);
            }
            GLES20.glUseProgram(CrosswordRenderer.shaderTint.programId);
            CrosswordRenderer.shaderTint.setColor(AppSettings.currentColors());
            // Selection shapes, the cursor and the selected anchor cell all use the "hl" image
            // tinted with the theme's end color.
            CrosswordRenderer.shaderBasic.drawVertices(CrosswordRenderer.shaderTint, game.selectionShapes, Assets.ids.get("hl").intValue());
            float[] cursor= game.highlight;
            if (cursor != null)
                CrosswordRenderer.shaderBasic.drawQuad(CrosswordRenderer.shaderTint, cursor, Assets.ids.get("hl").intValue());
            Selection selection= game.selection;
            if (selection != null)
                CrosswordRenderer.shaderBasic.drawQuad(CrosswordRenderer.shaderTint, CrosswordGame.cellMap.get(selection.anchor).tile.vertices, Assets.ids.get("hl").intValue());
            CrosswordRenderer.shaderBasic.drawVertices(CrosswordRenderer.shaderTexture, game.wordShapes, Assets.ids.get("object").intValue());
            GLES20.glUseProgram(CrosswordRenderer.shaderTint.programId);
            // Unsolved letters use gridTextColor and solved ones textColor, both with the native
            // font.
            CrosswordRenderer.shaderTint.setColor(Constants.gridTextColor);
            CrosswordRenderer.shaderBasic.drawVertices(CrosswordRenderer.shaderTint, game.unsolvedShapes, CrosswordRenderer.fontNative.getTexture());
            CrosswordRenderer.shaderTint.setColor(Constants.textColor);
            CrosswordRenderer.shaderBasic.drawVertices(CrosswordRenderer.shaderTint, game.solvedShapes, CrosswordRenderer.fontNative.getTexture());

            PuzzlePanel panel= game.ui;
            ClueView clue= panel.board;
            // The board's back quad is filled with the theme color, then the grid glyphs are drawn
            // over it: plain glyphs in baseColor, found ones in secondaryColor.
            CrosswordRenderer.shaderBasic.drawWithMatrix(CrosswordRenderer.shaderColor, clue.gridTransform.vertices, AppSettings.currentColors());
            GLES20.glUseProgram(CrosswordRenderer.shaderTint.programId);
            CrosswordRenderer.shaderTint.setColor(baseColor);
            CrosswordRenderer.shaderBasic.drawVertices(CrosswordRenderer.shaderTint, (Vector) clue.cellAnimator.glyphs, CrosswordRenderer.fontDefault.getTexture());
            CrosswordRenderer.shaderTint.setColor(Constants.secondaryColor);
            CrosswordRenderer.shaderBasic.drawVertices(CrosswordRenderer.shaderTint, (Vector) clue.cellAnimator.foundGlyphs, CrosswordRenderer.fontDefault.getTexture());
            // The board highlight, when set, is dimmed with dimColor over the glyphs.
            float[] gridCells= clue.highlight;
            if (gridCells != null)
                CrosswordRenderer.shaderBasic.drawWithMatrix(CrosswordRenderer.shaderColor, gridCells, Constants.dimColor);
            TextLabel state= clue.gridState;
            // The status label is drawn only once it is ready: a theme-colored box, then its text
            // in baseColor.
            if (state.ready)
            {
                CrosswordRenderer.shaderBasic.drawWithMatrix(CrosswordRenderer.shaderColor, state.box.vertices, AppSettings.currentColors());
                GLES20.glUseProgram(CrosswordRenderer.shaderTint.programId);
                CrosswordRenderer.shaderTint.setColor(baseColor);
                CrosswordRenderer.shaderBasic.drawVertices(CrosswordRenderer.shaderTint, state.style.quads, CrosswordRenderer.fontDefault.getTexture());
            }
            // Panel shadow and home button use the plain texture shader, so no tint applies.
            CrosswordRenderer.shaderBasic.drawQuad(CrosswordRenderer.shaderTexture, panel.bounds.vertices, Assets.ids.get("shadow2").intValue());
            CrosswordRenderer.shaderBasic.drawQuad(CrosswordRenderer.shaderTexture, panel.homeButton.quad.vertices, Assets.ids.get("commons").intValue());
            GLES20.glUseProgram(CrosswordRenderer.shaderTint.programId);
            CrosswordRenderer.shaderTint.setColor(baseColor);
            AnimationState timer= panel.counter;
            // The timer text is drawn only while its dirty flag is set.
            if (timer.dirty)
                CrosswordRenderer.shaderBasic.drawVertices(CrosswordRenderer.shaderTint, timer.element.quads, CrosswordRenderer.fontDefault.getTexture());
            // Once the puzzle is completed, the status text and continue button replace the clear
            // button, hint button and hints count.
            if (CrosswordGame.solved)
            {
                ElementBase status= panel.completedLabel;
                if (status.visible)
                    CrosswordRenderer.shaderBasic.drawVertices(CrosswordRenderer.shaderTint, status.element.quads, CrosswordRenderer.fontDefault.getTexture());
                DualFrameSprite button= panel.nextButton;
                // The next button is layered: its back element textured, then theme gradient B
                // over the same vertices, then its front quad and its label in the bold font, all
                // using the button's own index as texture.
                CrosswordRenderer.shaderBasic.drawQuad(CrosswordRenderer.shaderTexture, button.elementB.vertices, button.index);
                CrosswordRenderer.shaderBasic.drawWithMinMax(CrosswordRenderer.shaderGradientB, button.elementB.vertices, button.index);
                CrosswordRenderer.shaderBasic.drawQuad(CrosswordRenderer.shaderTexture, button.quad.vertices, button.index);
                CrosswordRenderer.shaderBasic.drawVertices(CrosswordRenderer.shaderTexture, button.sprite.quads, CrosswordRenderer.fontBold.getTexture());
            }
            else
            {
                GLES20.glUseProgram(CrosswordRenderer.shaderTint.programId);
                // The clear button is full color only when the current word is complete, dimmed
                // otherwise.
                if (panel.game.wordComplete) CrosswordRenderer.shaderTint.setColor(baseColor);
                else CrosswordRenderer.shaderTint.setColor(Constants.dimColor);
                CrosswordRenderer.shaderBasic.drawQuad(CrosswordRenderer.shaderTint, panel.clearButton.quad.vertices, Assets.ids.get("uistuff").intValue());
                // The hint button is full color only while a hint is ready and at least one
                // remains; no hints left dims it.
                if (panel.game.hintReady && CrosswordGame.hintsLeft > 0) CrosswordRenderer.shaderTint.setColor(baseColor);
                else CrosswordRenderer.shaderTint.setColor(Constants.dimColor);
                CrosswordRenderer.shaderBasic.drawQuad(CrosswordRenderer.shaderTint, panel.hintButton.quad.vertices, Assets.ids.get("uistuff").intValue());
                // No setColor comes before the hints count, so it takes the hint button's color and
                // dims together with it.
                CrosswordRenderer.shaderBasic.drawVertices(CrosswordRenderer.shaderTint, panel.hintsLabel.quads, CrosswordRenderer.fontDefault.getTexture());
            }
            break;
        }
        case 2:
        {
            // Back button and title use the texture shader; every other line is tinted textColor.
            CrosswordRenderer.shaderBasic.drawQuad(CrosswordRenderer.shaderTexture, stats.backButton.quad.vertices, Assets.ids.get("commons").intValue());
            CrosswordRenderer.shaderBasic.drawVertices(CrosswordRenderer.shaderTexture, stats.titleLabel.quads, CrosswordRenderer.fontBold.getTexture());
            GLES20.glUseProgram(CrosswordRenderer.shaderTint.programId);
            CrosswordRenderer.shaderTint.setColor(Constants.textColor);
            // Three difficulty headings, then four rows for each difficulty: puzzles, time, best
            // time and helps.
            CrosswordRenderer.shaderBasic.drawVertices(CrosswordRenderer.shaderTint, stats.easyButton.quads, CrosswordRenderer.fontDefault.getTexture());
            CrosswordRenderer.shaderBasic.drawVertices(CrosswordRenderer.shaderTint, stats.mediumButton.quads, CrosswordRenderer.fontDefault.getTexture());
            CrosswordRenderer.shaderBasic.drawVertices(CrosswordRenderer.shaderTint, stats.hardButton.quads, CrosswordRenderer.fontDefault.getTexture());
            CrosswordRenderer.shaderBasic.drawVertices(CrosswordRenderer.shaderTint, stats.easyPuzzlesLabel.quads, CrosswordRenderer.fontDefault.getTexture());
            CrosswordRenderer.shaderBasic.drawVertices(CrosswordRenderer.shaderTint, stats.easyTimeLabel.quads, CrosswordRenderer.fontDefault.getTexture());
            CrosswordRenderer.shaderBasic.drawVertices(CrosswordRenderer.shaderTint, stats.easyBestTimeLabel.quads, CrosswordRenderer.fontDefault.getTexture());
            CrosswordRenderer.shaderBasic.drawVertices(CrosswordRenderer.shaderTint, stats.easyHelpsLabel.quads, CrosswordRenderer.fontDefault.getTexture());
            CrosswordRenderer.shaderBasic.drawVertices(CrosswordRenderer.shaderTint, stats.mediumPuzzlesLabel.quads, CrosswordRenderer.fontDefault.getTexture());
            CrosswordRenderer.shaderBasic.drawVertices(CrosswordRenderer.shaderTint, stats.mediumTimeLabel.quads, CrosswordRenderer.fontDefault.getTexture());
            CrosswordRenderer.shaderBasic.drawVertices(CrosswordRenderer.shaderTint, stats.mediumBestTimeLabel.quads, CrosswordRenderer.fontDefault.getTexture());
            CrosswordRenderer.shaderBasic.drawVertices(CrosswordRenderer.shaderTint, stats.mediumHelpsLabel.quads, CrosswordRenderer.fontDefault.getTexture());
            CrosswordRenderer.shaderBasic.drawVertices(CrosswordRenderer.shaderTint, stats.hardPuzzlesLabel.quads, CrosswordRenderer.fontDefault.getTexture());
            CrosswordRenderer.shaderBasic.drawVertices(CrosswordRenderer.shaderTint, stats.hardTimeLabel.quads, CrosswordRenderer.fontDefault.getTexture());
            CrosswordRenderer.shaderBasic.drawVertices(CrosswordRenderer.shaderTint, stats.hardBestTimeLabel.quads, CrosswordRenderer.fontDefault.getTexture());
            CrosswordRenderer.shaderBasic.drawVertices(CrosswordRenderer.shaderTint, stats.hardHelpsLabel.quads, CrosswordRenderer.fontDefault.getTexture());
            break;
        }
        }

        // Front toolbar layer: on the puzzle screen only the outer frame with the "shadow2" image;
        // on others the bottom edge and middle frame with "shadow". The spinner is drawn on every
        // screen.
        SpinningPanel front= toolbar;
        if (screenId != 1)
        {
            CrosswordRenderer.shaderBasic.drawQuad(CrosswordRenderer.shaderTexture, front.bottomEdge.vertices, Assets.ids.get("shadow").intValue());
            CrosswordRenderer.shaderBasic.drawQuad(CrosswordRenderer.shaderTexture, front.midFrame.vertices, Assets.ids.get("shadow").intValue());
        }
        else
            CrosswordRenderer.shaderBasic.drawQuad(CrosswordRenderer.shaderTexture, front.outerFrame.vertices, Assets.ids.get("shadow2").intValue());
        CrosswordRenderer.shaderBasic.drawQuad(CrosswordRenderer.shaderTexture, front.spinner.quad.vertices, Assets.ids.get("commons").intValue());

        MainMenu popup= overlay;
        if (MainMenu.dialogActive)
        {
            // All four scaled shaders get the same dialog progress as scale, so every part of the
            // dialog grows together while it opens.
            CrosswordRenderer.shaderScaled.setScale(MainMenu.currentDialog.progress);
            CrosswordRenderer.shaderScaledTint.setScale(MainMenu.currentDialog.progress);
            CrosswordRenderer.shaderScaledGradientA.setScale(MainMenu.currentDialog.progress);
            CrosswordRenderer.shaderScaledGradientB.setScale(MainMenu.currentDialog.progress);
            // Scaled tint is set to baseColor before the dialog body quad that uses it.
            GLES20.glUseProgram(CrosswordRenderer.shaderScaledTint.programId);
            CrosswordRenderer.shaderScaledTint.setColor(Constants.baseColor);
            // The backdrop uses the unscaled color shader, so it covers its full area at once
            // while the dialog itself scales.
            CrosswordRenderer.shaderBasic.drawWithMatrix(CrosswordRenderer.shaderColor, popup.bg.vertices, Constants.overlayColor);
            CrosswordRenderer.shaderBasic.drawQuad(CrosswordRenderer.shaderScaledTint, MainMenu.currentDialog.quad.vertices, Assets.ids.get("quad").intValue());
            // Bars are filled with scaled theme gradient A, then dividers are drawn over them with
            // the "shadow" image.
            for (Quad quad : MainMenu.currentDialog.bars)
                CrosswordRenderer.shaderBasic.drawWithMinMax(CrosswordRenderer.shaderScaledGradientA, quad.vertices, Assets.ids.get("quad").intValue());
            for (Quad quad : MainMenu.currentDialog.dividers)
                CrosswordRenderer.shaderBasic.drawQuad(CrosswordRenderer.shaderScaled, quad.vertices, Assets.ids.get("shadow").intValue());
            QuadRenderer renderer= CrosswordRenderer.shaderBasic;
            ShaderProgram scaledShader= CrosswordRenderer.shaderScaled;
            SceneGroup dialog= MainMenu.currentDialog;
            // The dialog quad is drawn again with the scaled texture shader, passing the dialog's
            // mode as the texture argument.
            renderer.drawQuad(scaledShader, dialog.quad.vertices, dialog.mode);
            for (IndexedElement image : MainMenu.currentDialog.indexed)
                CrosswordRenderer.shaderBasic.drawQuad(CrosswordRenderer.shaderScaled, image.quad.vertices, image.index);
            for (ToggleElement toggle : MainMenu.currentDialog.toggles)
                CrosswordRenderer.shaderBasic.drawQuad(CrosswordRenderer.shaderScaled, toggle.quad.vertices, Assets.ids.get("switches").intValue());
            for (FrameSprite button : MainMenu.currentDialog.frames)
                CrosswordRenderer.shaderBasic.drawQuad(CrosswordRenderer.shaderScaled, button.quad.vertices, Assets.ids.get("buttons").intValue());
            for (TextLayout text : MainMenu.currentDialog.titles)
                CrosswordRenderer.shaderBasic.drawVertices(CrosswordRenderer.shaderScaled, text.quads, CrosswordRenderer.fontBold.getTexture());
            for (DualFrameSprite sprite : MainMenu.currentDialog.buttons)
            {
                // Each button: gradient B back, then its quad, then its bold label, all through
                // scaled shaders.
                CrosswordRenderer.shaderBasic.drawWithMinMax(CrosswordRenderer.shaderScaledGradientB, sprite.elementB.vertices, sprite.index);
                CrosswordRenderer.shaderBasic.drawQuad(CrosswordRenderer.shaderScaled, sprite.quad.vertices, sprite.index);
                CrosswordRenderer.shaderBasic.drawVertices(CrosswordRenderer.shaderScaled, sprite.sprite.quads, CrosswordRenderer.fontBold.getTexture());
            }
            // Each language entry draws its flag, then the border over it.
            for (TextElement flag : MainMenu.currentDialog.texts)
            {
                CrosswordRenderer.shaderBasic.drawQuad(CrosswordRenderer.shaderScaled, flag.quad.vertices, Assets.ids.get("flags").intValue());
                CrosswordRenderer.shaderBasic.drawQuad(CrosswordRenderer.shaderScaled, flag.border.vertices, Assets.ids.get("langborder").intValue());
            }
            // Labels and indexedB icons share textColor; the arrows after them are tinted with the
            // theme's end color.
            GLES20.glUseProgram(CrosswordRenderer.shaderScaledTint.programId);
            CrosswordRenderer.shaderScaledTint.setColor(Constants.textColor);
            for (TextLayout text : MainMenu.currentDialog.labels)
                CrosswordRenderer.shaderBasic.drawVertices(CrosswordRenderer.shaderScaledTint, text.quads, CrosswordRenderer.fontDefault.getTexture());
            for (IndexedElement icon : MainMenu.currentDialog.indexedB)
                CrosswordRenderer.shaderBasic.drawQuad(CrosswordRenderer.shaderScaledTint, icon.quad.vertices, icon.index);
            CrosswordRenderer.shaderScaledTint.setColor(AppSettings.currentColors());
            for (FrameSprite button : MainMenu.currentDialog.arrows)
                CrosswordRenderer.shaderBasic.drawQuad(CrosswordRenderer.shaderScaledTint, button.quad.vertices, Assets.ids.get("buttons").intValue());
        }

    }

/**
 * Order matters: startup and AppSettings come first, since AppSettings loads the saved settings
 * and fills the themes and gradient shaders draw needs. The AppSettings object is dropped; only
 * its static effects stay.
 */
public GameScreen() {
    new Startup(1);
    new AppSettings();
    toolbar= new SpinningPanel();


    stats = new StatsScreen();

    puzzle = new CrosswordGame();
    
    // MenuScreen needs the puzzle and statistics, and MainMenu needs all three, so they are built
    // after them. Building MenuScreen also clears MenuScreen.initialized.
    menu = new MenuScreen(puzzle, stats);
    overlay = new MainMenu(menu, stats, puzzle);

    // Every new GameScreen opens on the main menu.
    screenId= 3;
    savedScreenId= 3;

    // Holds the same list object as App.pointers, not a copy.
    pointers = App.pointers;
   
}


}
