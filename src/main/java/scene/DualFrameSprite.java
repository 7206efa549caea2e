/*
 * Button made of two textured quads plus a bold text label, all drawn with the element's index.
 * The main quad shows frame 0 when idle and frame 1 when active, and the second quad follows two
 * frames later.
 */
package scene;

import sprite.Pattern;

import app.font.TextLayoutAligned;

import game.render.CrosswordRenderer;
import game.render.Quad;

public class DualFrameSprite extends FrameSprite {
    public int index;
    public Quad elementB;
    public TextLayoutAligned sprite;
    public Pattern penB;

    public DualFrameSprite(float aX, float aY, float aW, float aH, String txt, float fs, int idx) {
        super(aX, aY, aW, aH);
        this.sprite = new TextLayoutAligned(txt, aX, aY, fs, 3);
        this.index = idx;
        // Replaces the single-frame pattern and quad built by the FrameSprite constructor with a
        // four-frame pattern.
        this.state = new Pattern(4, 1, 0);
        this.frame = 0;
        this.altFrame = 1;
        this.quad = new Quad(aX, aY, aW, aH, this.state);
        // The second quad has its own pattern starting at frame 2, so the two quads are switched
        // independently.
        this.penB = new Pattern(4, 1, 2);
        this.elementB = new Quad(aX, aY, aW, aH, 180.0, this.penB);
    }

    @Override
    public void applyIdle() {
        this.state.setFrame(this.frame);
        this.quad.applyPattern(this.state);
        // The +2 offset keeps the second quad on frames 2 and 3 while the main quad uses frames 0
        // and 1.
        this.penB.setFrame(this.frame + 2);
        this.elementB.applyPattern(this.penB);
    }

    @Override
    public void applyActive() {
        this.state.setFrame(this.altFrame);
        this.quad.applyPattern(this.state);
        this.penB.setFrame(this.altFrame + 2);
        this.elementB.applyPattern(this.penB);
    }

    /**
     * Draws the second quad first, then the main quad, then the text quads with the bold font
     * texture, so the label comes last.
     */
    public void renderAll() {
        CrosswordRenderer.shaderBasic.drawWithMinMax(CrosswordRenderer.shaderGradientB, this.elementB.vertices, this.index);
        CrosswordRenderer.shaderBasic.drawQuad(CrosswordRenderer.shaderTexture, this.quad.vertices, this.index);
        CrosswordRenderer.shaderBasic.drawVertices(CrosswordRenderer.shaderTexture, this.sprite.quads, CrosswordRenderer.fontBold.getTexture());
    }
}
