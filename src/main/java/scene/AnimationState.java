/*
 * Timed, counted state for a text layout. The constructor calls reset, so a new state starts
 * hidden and dirty, with zero count and time.
 */
package scene;

import app.font.TextLayout;

public class AnimationState {
    public int count;
    public TextLayout element;
    public boolean visible;
    public boolean dirty;
    public double time;

    public AnimationState(TextLayout el) {
        this.element = el;
        this.reset();
    }

    public void reset() {
        this.visible = false;
        this.dirty = true;
        this.count = 0;
        this.time = 0.0;
    }
}
