/*
 * Builds the fixed quads of a panel (a bar, a thin strip below it, a top strip and three frame
 * pieces) and a small spinner drawn with a pattern, then turns the spinner each frame. The rotate
 * method advances the spinner's angle by its speed times the elapsed time and rewrites its quad's
 * vertex positions in place.
 */
package app.crossword;

import sprite.Pattern;

import ui.Layout;

import game.render.CrosswordRenderer;
import game.render.Quad;

import scene.AnimatedElement;
import scene.ScrollElement;

public class SpinningPanel {
    /**
     * Sits 0.1 in from the right edge (aspectRatio) at the bar's y.
     */
    public ScrollElement spinner = new ScrollElement(CrosswordRenderer.aspectRatio - .1f, Layout.barY, .05f, .05f, new Pattern(2, 2, 1));

    public Quad bar = new Quad(0, Layout.barY, CrosswordRenderer.aspectRatio, Layout.barHeight);
    public Quad bottomEdge = new Quad(0, Layout.barY - Layout.barHeight - .01f, CrosswordRenderer.aspectRatio, .01f);

    public Quad topEdge = new Quad(0, Layout.topY, CrosswordRenderer.aspectRatio, Layout.topHeight);

    {
        // Built but not kept; its constructor still runs in this order.
        new Quad(0, Layout.topY - Layout.topHeight - .01f, CrosswordRenderer.aspectRatio, .01f);
    }

    public Quad innerFrame = new Quad(0, Layout.frameY, CrosswordRenderer.aspectRatio, Layout.frameHeight, 180.0);
    public Quad midFrame = new Quad(0, Layout.frameY + Layout.frameHeight + .01f, CrosswordRenderer.aspectRatio, .01f, 180.0);
    public Quad outerFrame = new Quad(0, Layout.frameY + Layout.frameHeight - .01f, CrosswordRenderer.aspectRatio, .01f);

    public AnimatedElement pressedButton = null;

    public void rotate(double elapsedTime) {
        // The offset is in degrees. For example, offset 350, speed 90 and elapsed 0.2 give 368.
        spinner.offset = (spinner.offset + spinner.speed * elapsedTime);
        // The wrap subtracts 360 once, so 368 becomes 8. A step past 720 stays above 360 until
        // later calls, and negative offsets are never wrapped.
        if (spinner.offset > 360) {
            spinner.offset -= 360;
        }
        // Each corner (dx, dy), with dx and dy each ±dim, maps to (x + dx·cos θ − dy·sin θ, y +
        // dx·sin θ + dy·cos θ) with θ = −offset degrees. Floats 2 and 3 of each vertex are left
        // untouched.
        Quad q = spinner.quad;
        float x = spinner.x, y = spinner.y;
        float dim = spinner.scale;
        double offset = spinner.offset;
        float[] vertices = q.vertices;
        // Two triangles of a square rotated about (x, y); four floats per vertex.
        vertices[0 + 0 * 4] = x + (-dim * (float) Math.cos(Math.toRadians(-1d * offset)) - -dim * (float) Math.sin(Math.toRadians(-1d * offset)));
        vertices[1 + 0 * 4] = y + (-dim * (float) Math.sin(Math.toRadians(-1d * offset)) + -dim * (float) Math.cos(Math.toRadians(-1d * offset)));
        vertices[0 + 1 * 4] = x + (-dim * (float) Math.cos(Math.toRadians(-1d * offset)) - dim * (float) Math.sin(Math.toRadians(-1d * offset)));
        vertices[1 + 1 * 4] = y + (-dim * (float) Math.sin(Math.toRadians(-1d * offset)) + dim * (float) Math.cos(Math.toRadians(-1d * offset)));
        vertices[0 + 2 * 4] = x + (dim * (float) Math.cos(Math.toRadians(-1d * offset)) - -dim * (float) Math.sin(Math.toRadians(-1d * offset)));
        vertices[1 + 2 * 4] = y + (dim * (float) Math.sin(Math.toRadians(-1d * offset)) + -dim * (float) Math.cos(Math.toRadians(-1d * offset)));
        // Vertices 3 and 4 copy corners 2 and 1 so both triangles share that diagonal.
        vertices[0 + 3 * 4] = vertices[0 + 2 * 4];
        vertices[1 + 3 * 4] = vertices[1 + 2 * 4];
        vertices[0 + 4 * 4] = vertices[0 + 1 * 4];
        vertices[1 + 4 * 4] = vertices[1 + 1 * 4];
        vertices[0 + 5 * 4] = x + (dim * (float) Math.cos(Math.toRadians(-1d * offset)) - dim * (float) Math.sin(Math.toRadians(-1d * offset)));
        vertices[1 + 5 * 4] = y + (dim * (float) Math.sin(Math.toRadians(-1d * offset)) + dim * (float) Math.cos(Math.toRadians(-1d * offset)));
        q.vertices = vertices;
    }
}
