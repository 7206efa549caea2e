/*
 * Holds the board-area state GameScreen draws for a puzzle: a back quad over the board's layout
 * band, a status label, an optional dimmed highlight and an 18-sized tile grid whose glyph lists
 * are drawn.
 */
package app.crossword;

import game.render.CrosswordRenderer;
import game.render.Quad;

import puzzle.Shade;

import scene.TextLabel;

import tiles.TileGrid;

import ui.Layout;

public class ClueView {

    public CrosswordGame game;

    public Quad gridTransform;
    public TextLabel gridState;
    public float[] highlight= null;
    public TileGrid cellAnimator;

    public Shade selectedWord= null;

    public ClueView(CrosswordGame parent)
    {
        game= parent;

        gridTransform= new Quad(0, Layout.boardY, CrosswordRenderer.aspectRatio, Layout.boardHeight, 180.0);
        gridState= new TextLabel();
        cellAnimator= new TileGrid(18);
    }

}
