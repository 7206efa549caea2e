/*
 * Container element with a background quad and typed lists of child elements, all created empty.
 * The getters return children by index as AnimatedElement, so callers can call applyIdle and
 * applyActive without knowing the concrete type.
 */
package scene;

import java.util.Vector;

import sprite.Pattern;

import app.font.TextLayout;
import app.font.TextLayoutAligned;

import game.render.Hint;
import game.render.Quad;

public class SceneGroup extends Hint {
    public Vector<FrameSprite> arrows;
    public Vector<FrameSprite> frames;
    public Vector<Quad> bars;
    public Vector<ZeroBounds> bounds;
    public Vector<IndexedElement> indexed;
    public Vector<DualFrameSprite> buttons;
    public Vector<TextElement> texts;
    public Vector<ToggleElement> toggles;
    public Vector<TextLayout> labels;
    public Vector<TextLayoutAligned> titles;
    public boolean animating = false;
    public Vector<Quad> dividers;
    public Vector<IndexedElement> indexedB;

    /**
     * Starts at 0.2 and animating starts false; nothing in this class changes either value.
     */
    public float progress = 0.2f;
    public int mode;

    public SceneGroup(float aX, float aY, float aW, float aH, Pattern el, int mod) {
        super(aX, aY, aW, aH);
        this.mode = mod;
        this.quad = new Quad(aX, aY, aW, aH, el);
        this.frames = new Vector<FrameSprite>();
        this.arrows = new Vector<FrameSprite>();
        this.buttons = new Vector<DualFrameSprite>();
        this.toggles = new Vector<ToggleElement>();
        this.labels = new Vector<TextLayout>();
        this.titles = new Vector<TextLayoutAligned>();
        this.indexed = new Vector<IndexedElement>();
        this.indexedB = new Vector<IndexedElement>();
        this.bars = new Vector<Quad>();
        this.dividers = new Vector<Quad>();
        this.bounds = new Vector<ZeroBounds>();
        this.texts = new Vector<TextElement>();
    }

    /**
     * Reads from frames, not arrows.
     */
    public AnimatedElement getCloseButton(int idx) {
        // Vector.get throws ArrayIndexOutOfBoundsException when idx is negative or not less than
        // the list's size, as do the other two getters.
        return this.frames.get(idx);
    }

    public AnimatedElement getToggle(int idx) {
        return this.toggles.get(idx);
    }

    public AnimatedElement getSpriteAt(int idx) {
        return this.buttons.get(idx);
    }
}
