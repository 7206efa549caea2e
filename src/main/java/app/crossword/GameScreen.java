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
import game.render.Sprite;

import java.nio.FloatBuffer;
import java.util.Vector;

import model.Selection;

import scene.ButtonElement;
import scene.DualFrameSprite;
import scene.IndexedElement;
import scene.SceneGroup;
import scene.StatusLabel;
import scene.TextElement;
import scene.TextLabel;
import scene.TimedLabel;
import scene.ToggleElement;

import shader.ShaderProgram;

/**
 * Renders one frame of whichever screen screenId selects. The shared toolbar is drawn around it
 * and, on top, the MainMenu dialog while it is shown.
 */
public class GameScreen {

    /**
     * Chooses the branch in draw(): 3 is the MenuScreen, 1 the crossword puzzle, 2 the
     * StatsScreen. Any other value draws only the shared frame and dialog. It is static, so it
     * outlives one GameScreen and is reset by the constructor.
     */
    public static int screenId= 3;
    public static int quality= 3;

    public static Vector<Sprite> sprites;

    public static boolean ready= false;



    public MenuScreen menu;
    public MainMenu overlay;
    public SpinningPanel toolbar;

    public CrosswordGame puzzle;

    public StatsScreen layout;

    public double elapsed= 0;
    public int frame= 0;

    /**
     * Draw order is layering order. The background and footer come first, then the current screen,
     * then the shadows and corner button, then the dialog. A call moved earlier can end up hidden
     * under later quads.
     */
    public void draw() {

        SpinningPanel back= toolbar;
        // The puzzle screen uses its own background rectangle; every other screen shares the
        // standard one.
        if (screenId != 1)
            CrosswordRenderer.renderer.drawGradientQuad(CrosswordRenderer.shaderGradientA, back.background.coords, Assets.textures.get("quad").intValue());
        else
            CrosswordRenderer.renderer.drawGradientQuad(CrosswordRenderer.shaderGradientA, back.gameBackground.coords, Assets.textures.get("quad").intValue());
        CrosswordRenderer.renderer.drawGradientQuad(CrosswordRenderer.shaderGradientA, back.footer.coords, Assets.textures.get("quad").intValue());

        switch(screenId)
        {
        case 3:
        {
            MenuScreen start= menu;
            // A color set on the tint program carries over to every following tint draw until the
            // next setColor. The counter below relies on textColor staying set.
            GLES20.glUseProgram(CrosswordRenderer.shaderTint.programId);
            CrosswordRenderer.shaderTint.setColor(Constants.titleColor);
            CrosswordRenderer.renderer.drawQuads(CrosswordRenderer.shaderTint, start.titleLabel.glyphs, CrosswordRenderer.titleFont.getTextureId());
            CrosswordRenderer.shaderTint.setColor(Constants.textColor);
            CrosswordRenderer.renderer.drawQuads(CrosswordRenderer.shaderTint, start.counter.glyphs, CrosswordRenderer.textFont.getTextureId());
            CrosswordRenderer.renderer.drawQuad(CrosswordRenderer.shaderTexture, start.exitButton.quad.coords, Assets.textures.get("commons").intValue());
            // When signed out, only the newGame button is drawn. When signed in, the statistics
            // and customGame buttons replace it.
            if (!PlayGamesManager.isSignedIn())
            {
                CrosswordRenderer.renderer.drawQuad(CrosswordRenderer.shaderTexture, start.newGameButton.quad.coords, Assets.textures.get("services").intValue());
            }
            else
            {
                CrosswordRenderer.renderer.drawQuad(CrosswordRenderer.shaderTexture, start.statisticsButton.quad.coords, Assets.textures.get("services").intValue());
                CrosswordRenderer.renderer.drawQuad(CrosswordRenderer.shaderTexture, start.customGameButton.quad.coords, Assets.textures.get("services").intValue());
            }
            start.newGameLabel.update();
            start.customGameLabel.update();
            start.statisticsLabel.update();
            // MenuScreen's constructor clears this flag, so the newGame label stays dimmed until
            // other code sets it back to true.
            if (!MenuScreen.initialized)
                CrosswordRenderer.renderer.drawColorQuad(CrosswordRenderer.shaderColor, start.newGameLabel.frame.coords, Constants.dimColor);
            // The draws just above went through other programs, so tint is selected again before
            // its color changes.
            GLES20.glUseProgram(CrosswordRenderer.shaderTint.programId);
            CrosswordRenderer.shaderTint.setColor(AppSettings.themes.get(AppSettings.themeIndex).start);
            CrosswordRenderer.renderer.drawQuad(CrosswordRenderer.shaderTint, start.titleButton.coords, Assets.textures.get("prelang").intValue());
            CrosswordRenderer.renderer.drawQuad(CrosswordRenderer.shaderTexture, start.settingsButton.coords, Assets.textures.get("flags").intValue());
            CrosswordRenderer.renderer.drawQuad(CrosswordRenderer.shaderTexture, start.languageButton.border.coords, Assets.textures.get("langborder").intValue());
            break;
        }
        case 1:
        {
            CrosswordGame game= puzzle;
            QuadRenderer renderer= CrosswordRenderer.renderer;
            ShaderProgram colorShader= CrosswordRenderer.shaderColor;
            Vector cells= game.cells;
            float[] baseColor= Constants.baseColor;
            // With no cells the solid fill is skipped.
            if (cells != null)
            {
                // fill the cell rectangles as plain triangles in one draw call
                GLES20.glUseProgram(colorShader.programId);
                colorShader.setColor(baseColor);
                renderer.loadTriangles(cells);
                renderer.uploadTriangles();
                int position= GLES20.glGetAttribLocation(colorShader.programId, "vPosition");
                GLES20.glEnableVertexAttribArray(position);
                // Two floats per vertex, tightly packed: the stride of 8 bytes is 2 × 4-byte
                // floats. If QuadRenderer's vertex layout changes, both numbers must change with
                // it.
                GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 8, (FloatBuffer) renderer.vertexBuffer);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, renderer.vertexCount);
                // Disabled again so the attribute array is not left enabled for the draws that
                // follow.
                GLES20.glDisableVertexAttribArray(position);
            }
            GLES20.glUseProgram(CrosswordRenderer.shaderTint.programId);
            // currentColors is the end color of the chosen theme, so highlights, cursor and the
            // selected word all follow the theme.
            CrosswordRenderer.shaderTint.setColor(AppSettings.currentColors());
            CrosswordRenderer.renderer.drawQuads(CrosswordRenderer.shaderTint, game.highlightCells, Assets.textures.get("hl").intValue());
            float[] cursor= game.cursorCell;
            if (cursor != null)
                CrosswordRenderer.renderer.drawQuad(CrosswordRenderer.shaderTint, cursor, Assets.textures.get("hl").intValue());
            Selection selection= game.selection;
            if (selection != null)
                CrosswordRenderer.renderer.drawQuad(CrosswordRenderer.shaderTint, CrosswordGame.words.get(selection.index).quad.coords, Assets.textures.get("hl").intValue());
            // Cell textures go on after the highlights, so the highlights sit beneath them.
            // Letters and numbers come last so they stay on top.
            CrosswordRenderer.renderer.drawQuads(CrosswordRenderer.shaderTexture, game.cells, Assets.textures.get("object").intValue());
            GLES20.glUseProgram(CrosswordRenderer.shaderTint.programId);
            CrosswordRenderer.shaderTint.setColor(Constants.gridTextColor);
            CrosswordRenderer.renderer.drawQuads(CrosswordRenderer.shaderTint, game.letters, CrosswordRenderer.gridFont.getTextureId());
            CrosswordRenderer.shaderTint.setColor(Constants.textColor);
            CrosswordRenderer.renderer.drawQuads(CrosswordRenderer.shaderTint, game.numbers, CrosswordRenderer.gridFont.getTextureId());

            PuzzlePanel panel= game.panel;
            ClueView clue= panel.clueView;
            // The clue band background uses the same theme color as the grid highlights.
            CrosswordRenderer.renderer.drawColorQuad(CrosswordRenderer.shaderColor, clue.gridTransform.coords, AppSettings.currentColors());
            GLES20.glUseProgram(CrosswordRenderer.shaderTint.programId);
            CrosswordRenderer.shaderTint.setColor(baseColor);
            CrosswordRenderer.renderer.drawQuads(CrosswordRenderer.shaderTint, (Vector) clue.cellAnimator.primaryTiles, CrosswordRenderer.textFont.getTextureId());
            CrosswordRenderer.shaderTint.setColor(Constants.secondaryColor);
            CrosswordRenderer.renderer.drawQuads(CrosswordRenderer.shaderTint, (Vector) clue.cellAnimator.secondaryTiles, CrosswordRenderer.textFont.getTextureId());
            float[] gridCells= clue.gridCells;
            // The dim overlay is drawn only while gridCells is set.
            if (gridCells != null)
                CrosswordRenderer.renderer.drawColorQuad(CrosswordRenderer.shaderColor, gridCells, Constants.dimColor);
            TextLabel state= clue.gridState;
            if (state.visible)
            {
                CrosswordRenderer.renderer.drawColorQuad(CrosswordRenderer.shaderColor, state.background.coords, AppSettings.currentColors());
                GLES20.glUseProgram(CrosswordRenderer.shaderTint.programId);
                CrosswordRenderer.shaderTint.setColor(baseColor);
                CrosswordRenderer.renderer.drawQuads(CrosswordRenderer.shaderTint, state.text.glyphs, CrosswordRenderer.textFont.getTextureId());
            }
            CrosswordRenderer.renderer.drawQuad(CrosswordRenderer.shaderTexture, panel.shadow.coords, Assets.textures.get("shadow2").intValue());
            CrosswordRenderer.renderer.drawQuad(CrosswordRenderer.shaderTexture, panel.menuButton.quad.coords, Assets.textures.get("commons").intValue());
            GLES20.glUseProgram(CrosswordRenderer.shaderTint.programId);
            CrosswordRenderer.shaderTint.setColor(baseColor);
            TimedLabel timer= panel.timerText;
            if (timer.visible)
                CrosswordRenderer.renderer.drawQuads(CrosswordRenderer.shaderTint, timer.text.glyphs, CrosswordRenderer.textFont.getTextureId());
            // Once the puzzle is completed, the status text and continue button replace the check
            // button, hint button and clue text.
            if (CrosswordGame.completed)
            {
                StatusLabel status= panel.statusText;
                if (status.visible)
                    CrosswordRenderer.renderer.drawQuads(CrosswordRenderer.shaderTint, status.text.glyphs, CrosswordRenderer.textFont.getTextureId());
                DualFrameSprite button= panel.continueButton;
                // The same frame rectangle is drawn twice: plain texture first, then gradient B
                // over it, before the button face and label.
                CrosswordRenderer.renderer.drawQuad(CrosswordRenderer.shaderTexture, button.frame.coords, button.texture);
                CrosswordRenderer.renderer.drawGradientQuad(CrosswordRenderer.shaderGradientB, button.frame.coords, button.texture);
                CrosswordRenderer.renderer.drawQuad(CrosswordRenderer.shaderTexture, button.quad.coords, button.texture);
                CrosswordRenderer.renderer.drawQuads(CrosswordRenderer.shaderTexture, button.label.glyphs, CrosswordRenderer.titleFont.getTextureId());
            }
            else
            {
                GLES20.glUseProgram(CrosswordRenderer.shaderTint.programId);
                if (panel.state.checkEnabled) CrosswordRenderer.shaderTint.setColor(baseColor);
                else CrosswordRenderer.shaderTint.setColor(Constants.dimColor);
                CrosswordRenderer.renderer.drawQuad(CrosswordRenderer.shaderTint, panel.checkButton.quad.coords, Assets.textures.get("uistuff").intValue());
                // The hint button is full color only while hints are enabled and at least one
                // remains; a hintCount of 0 dims it.
                if (panel.state.hintEnabled && CrosswordGame.hintCount > 0) CrosswordRenderer.shaderTint.setColor(baseColor);
                else CrosswordRenderer.shaderTint.setColor(Constants.dimColor);
                CrosswordRenderer.renderer.drawQuad(CrosswordRenderer.shaderTint, panel.hintButton.quad.coords, Assets.textures.get("uistuff").intValue());
                // No setColor comes before the clue text, so it takes the hint button's color and
                // dims together with it.
                CrosswordRenderer.renderer.drawQuads(CrosswordRenderer.shaderTint, panel.clueText.glyphs, CrosswordRenderer.textFont.getTextureId());
            }
            break;
        }
        case 2:
        {
            StatsScreen stats= layout;
            CrosswordRenderer.renderer.drawQuad(CrosswordRenderer.shaderTexture, stats.backButton.quad.coords, Assets.textures.get("commons").intValue());
            // The title goes through the texture shader and keeps the font texture's own colors.
            // Every line below shares textColor.
            CrosswordRenderer.renderer.drawQuads(CrosswordRenderer.shaderTexture, stats.title.glyphs, CrosswordRenderer.titleFont.getTextureId());
            GLES20.glUseProgram(CrosswordRenderer.shaderTint.programId);
            CrosswordRenderer.shaderTint.setColor(Constants.textColor);
            CrosswordRenderer.renderer.drawQuads(CrosswordRenderer.shaderTint, stats.heading.glyphs, CrosswordRenderer.textFont.getTextureId());
            CrosswordRenderer.renderer.drawQuads(CrosswordRenderer.shaderTint, stats.subheading.glyphs, CrosswordRenderer.textFont.getTextureId());
            CrosswordRenderer.renderer.drawQuads(CrosswordRenderer.shaderTint, stats.footnote.glyphs, CrosswordRenderer.textFont.getTextureId());
            CrosswordRenderer.renderer.drawQuads(CrosswordRenderer.shaderTint, stats.playedLabel.glyphs, CrosswordRenderer.textFont.getTextureId());
            CrosswordRenderer.renderer.drawQuads(CrosswordRenderer.shaderTint, stats.playedValue.glyphs, CrosswordRenderer.textFont.getTextureId());
            CrosswordRenderer.renderer.drawQuads(CrosswordRenderer.shaderTint, stats.completedLabel.glyphs, CrosswordRenderer.textFont.getTextureId());
            CrosswordRenderer.renderer.drawQuads(CrosswordRenderer.shaderTint, stats.completedValue.glyphs, CrosswordRenderer.textFont.getTextureId());
            CrosswordRenderer.renderer.drawQuads(CrosswordRenderer.shaderTint, stats.bestTimeLabel.glyphs, CrosswordRenderer.textFont.getTextureId());
            CrosswordRenderer.renderer.drawQuads(CrosswordRenderer.shaderTint, stats.bestTimeValue.glyphs, CrosswordRenderer.textFont.getTextureId());
            CrosswordRenderer.renderer.drawQuads(CrosswordRenderer.shaderTint, stats.averageTimeLabel.glyphs, CrosswordRenderer.textFont.getTextureId());
            CrosswordRenderer.renderer.drawQuads(CrosswordRenderer.shaderTint, stats.averageTimeValue.glyphs, CrosswordRenderer.textFont.getTextureId());
            CrosswordRenderer.renderer.drawQuads(CrosswordRenderer.shaderTint, stats.hintsLabel.glyphs, CrosswordRenderer.textFont.getTextureId());
            CrosswordRenderer.renderer.drawQuads(CrosswordRenderer.shaderTint, stats.hintsValue.glyphs, CrosswordRenderer.textFont.getTextureId());
            CrosswordRenderer.renderer.drawQuads(CrosswordRenderer.shaderTint, stats.streakLabel.glyphs, CrosswordRenderer.textFont.getTextureId());
            CrosswordRenderer.renderer.drawQuads(CrosswordRenderer.shaderTint, stats.streakValue.glyphs, CrosswordRenderer.textFont.getTextureId());
            break;
        }
        }

        SpinningPanel front= toolbar;
        // The puzzle screen has one shadow of its own; the other screens get top and bottom
        // shadows.
        if (screenId != 1)
        {
            CrosswordRenderer.renderer.drawQuad(CrosswordRenderer.shaderTexture, front.topShadow.coords, Assets.textures.get("shadow").intValue());
            CrosswordRenderer.renderer.drawQuad(CrosswordRenderer.shaderTexture, front.bottomShadow.coords, Assets.textures.get("shadow").intValue());
        }
        else
            CrosswordRenderer.renderer.drawQuad(CrosswordRenderer.shaderTexture, front.gameShadow.coords, Assets.textures.get("shadow2").intValue());
        // The corner button is drawn on every screen, above the shadows.
        CrosswordRenderer.renderer.drawQuad(CrosswordRenderer.shaderTexture, front.cornerButton.quad.coords, Assets.textures.get("commons").intValue());

        MainMenu popup= overlay;
        if (MainMenu.visible)
        {
            // All four scaled programs get the dialog's scale, so every dialog part grows and
            // shrinks together. A part drawn with an unscaled program would not follow.
            CrosswordRenderer.shaderScaledTexture.setScale(MainMenu.dialog.scale);
            CrosswordRenderer.shaderScaledTint.setScale(MainMenu.dialog.scale);
            CrosswordRenderer.shaderScaledGradientA.setScale(MainMenu.dialog.scale);
            CrosswordRenderer.shaderScaledGradientB.setScale(MainMenu.dialog.scale);
            GLES20.glUseProgram(CrosswordRenderer.shaderScaledTint.programId);
            CrosswordRenderer.shaderScaledTint.setColor(Constants.baseColor);
            // The dimmer uses the unscaled color program with overlayColor and covers everything
            // drawn before the dialog.
            CrosswordRenderer.renderer.drawColorQuad(CrosswordRenderer.shaderColor, popup.dimmer.coords, Constants.overlayColor);
            CrosswordRenderer.renderer.drawQuad(CrosswordRenderer.shaderScaledTint, MainMenu.dialog.background.coords, Assets.textures.get("quad").intValue());
            for (Quad quad : MainMenu.dialog.gradients)
                CrosswordRenderer.renderer.drawGradientQuad(CrosswordRenderer.shaderScaledGradientA, quad.coords, Assets.textures.get("quad").intValue());
            for (Quad quad : MainMenu.dialog.shadows)
                CrosswordRenderer.renderer.drawQuad(CrosswordRenderer.shaderScaledTexture, quad.coords, Assets.textures.get("shadow").intValue());
            QuadRenderer renderer= CrosswordRenderer.renderer;
            ShaderProgram scaledShader= CrosswordRenderer.shaderScaledTexture;
            SceneGroup dialog= MainMenu.dialog;
            // frameTexture goes over the dialog background after its gradients and shadows.
            renderer.drawQuad(scaledShader, dialog.background.coords, dialog.frameTexture);
            for (IndexedElement image : MainMenu.dialog.images)
                CrosswordRenderer.renderer.drawQuad(CrosswordRenderer.shaderScaledTexture, image.quad.coords, image.texture);
            for (ToggleElement toggle : MainMenu.dialog.switches)
                CrosswordRenderer.renderer.drawQuad(CrosswordRenderer.shaderScaledTexture, toggle.quad.coords, Assets.textures.get("switches").intValue());
            for (ButtonElement button : MainMenu.dialog.buttons)
                CrosswordRenderer.renderer.drawQuad(CrosswordRenderer.shaderScaledTexture, button.quad.coords, Assets.textures.get("buttons").intValue());
            for (TextLayout text : MainMenu.dialog.labels)
                CrosswordRenderer.renderer.drawQuads(CrosswordRenderer.shaderScaledTexture, text.glyphs, CrosswordRenderer.titleFont.getTextureId());
            for (DualFrameSprite sprite : MainMenu.dialog.wideButtons)
            {
                CrosswordRenderer.renderer.drawGradientQuad(CrosswordRenderer.shaderScaledGradientB, sprite.frame.coords, sprite.texture);
                CrosswordRenderer.renderer.drawQuad(CrosswordRenderer.shaderScaledTexture, sprite.quad.coords, sprite.texture);
                CrosswordRenderer.renderer.drawQuads(CrosswordRenderer.shaderScaledTexture, sprite.label.glyphs, CrosswordRenderer.titleFont.getTextureId());
            }
            for (TextElement flag : MainMenu.dialog.flags)
            {
                CrosswordRenderer.renderer.drawQuad(CrosswordRenderer.shaderScaledTexture, flag.quad.coords, Assets.textures.get("flags").intValue());
                CrosswordRenderer.renderer.drawQuad(CrosswordRenderer.shaderScaledTexture, flag.border.coords, Assets.textures.get("langborder").intValue());
            }
            // Texture draws came in between, so the scaled tint program is selected again before
            // textColor is set.
            GLES20.glUseProgram(CrosswordRenderer.shaderScaledTint.programId);
            CrosswordRenderer.shaderScaledTint.setColor(Constants.textColor);
            for (TextLayout text : MainMenu.dialog.texts)
                CrosswordRenderer.renderer.drawQuads(CrosswordRenderer.shaderScaledTint, text.glyphs, CrosswordRenderer.textFont.getTextureId());
            for (IndexedElement icon : MainMenu.dialog.icons)
                CrosswordRenderer.renderer.drawQuad(CrosswordRenderer.shaderScaledTint, icon.quad.coords, icon.texture);
            // Set last so that only the tinted buttons take the theme color.
            CrosswordRenderer.shaderScaledTint.setColor(AppSettings.currentColors());
            for (ButtonElement button : MainMenu.dialog.tintedButtons)
                CrosswordRenderer.renderer.drawQuad(CrosswordRenderer.shaderScaledTint, button.quad.coords, Assets.textures.get("buttons").intValue());
        }

    }

/**
 * Order matters here. AppSettings pushes theme gradients into CrosswordRenderer's shader objects,
 * so those must exist first. StatsScreen and CrosswordGame must also be built before MenuScreen
 * and MainMenu, which receive them.
 */
public GameScreen() {
    new Startup(1);
    new AppSettings();
    toolbar= new SpinningPanel();


    layout = new StatsScreen();

    puzzle = new CrosswordGame();
    
    menu = new MenuScreen(puzzle, layout);
    overlay = new MainMenu(menu, layout, puzzle);

    // Static fields keep their values between instances, so every new GameScreen starts on the
    // menu (3).
    screenId= 3;
    quality= 3;

    // Holds the same list object as App.sprites, not a copy.
    sprites = App.sprites;
   
}


}
