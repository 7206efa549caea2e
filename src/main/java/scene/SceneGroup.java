package scene;

import java.util.Vector;

import sprite.Pattern;

import app.font.TextLayout;
import app.font.TextLayoutAligned;

import game.render.Hint;
import game.render.Quad;

/**
 * Holds the scene's element lists. All are created empty in the constructor, so none of them is
 * null.
 */
public class SceneGroup extends Hint {
    public Vector<FrameSprite> altFrames;
    public Vector<FrameSprite> frames;
    public Vector<Quad> quads;
    public Vector<ZeroBounds> bounds;
    public Vector<IndexedElement> indexed;
    public Vector<DualFrameSprite> sprites;
    public Vector<TextElement> texts;
    public Vector<ToggleElement> toggles;
    public Vector<TextLayout> layouts;
    public Vector<TextLayoutAligned> alignedLayouts;
    public boolean flagged = false;
    public Vector<Quad> quadsB;
    public Vector<IndexedElement> indexedB;

    public float gap = 0.2f;
    public int mode;

    public SceneGroup(float aX, float aY, float aW, float aH, Pattern el, int mod) {
        super(aX, aY, aW, aH);
        this.mode = mod;
        this.quad = new Quad(aX, aY, aW, aH, el);
        this.frames = new Vector<FrameSprite>();
        this.altFrames = new Vector<FrameSprite>();
        this.sprites = new Vector<DualFrameSprite>();
        this.toggles = new Vector<ToggleElement>();
        this.layouts = new Vector<TextLayout>();
        this.alignedLayouts = new Vector<TextLayoutAligned>();
        this.indexed = new Vector<IndexedElement>();
        this.indexedB = new Vector<IndexedElement>();
        this.quads = new Vector<Quad>();
        this.quadsB = new Vector<Quad>();
        this.bounds = new Vector<ZeroBounds>();
        this.texts = new Vector<TextElement>();
    }

    /**
     * Out-of-range indexes throw ArrayIndexOutOfBoundsException from Vector.get. The same applies
     * to the other two getters.
     */
    public AnimatedElement getFrameAt(int idx) {
        return this.frames.get(idx);
    }

    /**
     * Reads from toggles. The result is typed as AnimatedElement, so callers can switch it between
     * idle and active like frames and sprites.
     */
    public AnimatedElement getLabelAt(int idx) {
        return this.toggles.get(idx);
    }

    public AnimatedElement getSpriteAt(int idx) {
        return this.sprites.get(idx);
    }
}
