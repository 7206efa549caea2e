package app.crossword;

import game.render.CrosswordRenderer;
import game.render.Quad;

import model.Shade;

import scene.TextLabel;

import tiles.TileGrid;

import ui.Layout;

public class ClueView {

    public CrosswordGame puzzle;

    public Quad gridTransform;
    public TextLabel gridState;
    /**
     * Stays null until assigned; GameScreen.draw skips the dim overlay while it is null.
     */
    public float[] gridCells= null;
    public TileGrid cellAnimator;

    public Shade gridHighlight= null;

    public ClueView(CrosswordGame parent)
    {
        puzzle= parent;

        gridTransform= new Quad(0, Layout.clueY, CrosswordRenderer.aspectRatio, Layout.clueHeight, 180.0);
        gridState= new TextLabel();
        cellAnimator= new TileGrid(18);
    }

}
