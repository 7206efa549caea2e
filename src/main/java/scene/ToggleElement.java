/*
 * Toggle that picks one of four pattern frames from its enabled flag and state: 0 idle and 1
 * active when enabled, 2 idle and 3 active when disabled. A change to enabled shows only on the
 * next hook call.
 */
package scene;

import sprite.Pattern;

import game.render.Quad;

public class ToggleElement extends AnimatedElement {
    public boolean enabled;
    public Pattern pen;

    public ToggleElement(float aX, float aY, float aW, float aH, Pattern ss, boolean e) {
        super(aX, aY, aW, aH);
        this.pen = ss;
        this.enabled = e;
        // When enabled, the pattern keeps whatever frame it was passed with until the first hook
        // call.
        if (!e) {
            this.pen.setFrame(2);
        }
        this.quad = new Quad(aX, aY, aW, aH, this.pen);
    }

    @Override
    public void applyIdle() {
        if (this.enabled) {
            this.pen.setFrame(0);
        } else {
            this.pen.setFrame(2);
        }
        this.quad.applyPattern(this.pen);
    }

    @Override
    public void applyActive() {
        if (this.enabled) {
            this.pen.setFrame(1);
        } else {
            this.pen.setFrame(3);
        }
        this.quad.applyPattern(this.pen);
    }
}
