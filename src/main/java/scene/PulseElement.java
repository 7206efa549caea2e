/*
 * Element that grows its quad when active. Idle sets a width×width square at x,y; active sets a
 * square 1.5 times larger (width 0.1 gives 0.15).
 */
package scene;

import sprite.Pattern;

import game.render.Quad;

public class PulseElement extends AnimatedElement {
    public PulseElement(float aX, float aY, float aW, float aH, Pattern el) {
        super(aX, aY, aW, aH);
        this.quad = new Quad(aX, aY, aW, aH, el);
    }

    @Override
    public void applyIdle() {
        // Both dimensions use width, so the height passed to the constructor does not affect these
        // bounds.
        this.quad.setBounds(this.x, this.y, this.width, this.width);
    }

    @Override
    public void applyActive() {
        this.quad.setBounds(this.x, this.y, this.width * 1.5f, this.width * 1.5f);
    }
}
