package scene;

import app.font.TextLayout;

/**
 * Holds a text layout with a visibility flag and timer; unlike AnimationState it starts visible,
 * with time zero.
 */
public class ElementBase {
    public TextLayout element;
    public boolean visible;
    public double time;

    public ElementBase(TextLayout el) {
        this.element = el;
        this.visible = true;
        this.time = 0.0;
    }
}
