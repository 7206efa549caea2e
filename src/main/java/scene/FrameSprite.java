/*
 * Sprite that shows one frame of a sprite-sheet pattern when idle and another when active. Both
 * hooks set the pattern's frame and reapply the pattern to the quad.
 */
package scene;

import sprite.Pattern;

import game.render.Assets;
import game.render.Quad;

public class FrameSprite extends AnimatedElement {
    public int altFrame;
    public int frame;
    public Pattern state;

    /**
     * The passed pattern is shared, not copied: its frame and coords are overwritten here, and
     * later hook calls keep changing its frame.
     */
    public FrameSprite(float aX, float aY, float aW, float aH, Pattern ss, int f, int af) {
        super(aX, aY, aW, aH);
        this.state = ss;
        this.frame = f;
        this.altFrame = af;
        this.state.frame = f;
        // Coords are set on the pattern before the quad is built from it.
        ss.coords = Assets.frameCoords(this.state.columns, this.state.rows, f);
        this.quad = new Quad(aX, aY, aW, aH, this.state);
    }

    /**
     * Single-frame default with both frames 0; subclasses such as DualFrameSprite replace the
     * pattern and quad afterwards.
     */
    public FrameSprite(float aX, float aY, float aW, float aH) {
        super(aX, aY, aW, aH);
        this.state = new Pattern(1, 1, 0);
        this.altFrame = (this.frame = 0);
        this.quad = new Quad(aX, aY, aW, aH);
    }

    @Override
    public void applyIdle() {
        this.state.setFrame(this.frame);
        this.quad.applyPattern(this.state);
    }

    @Override
    public void applyActive() {
        this.state.setFrame(this.altFrame);
        this.quad.applyPattern(this.state);
    }
}
