/*
 * Element whose idle and active states change a scroll speed and scale value; its quad is not
 * touched by either hook. Idle uses speed 50 and the element's width, active uses speed 250 and
 * 1.5 times the width.
 */
package scene;

import sprite.Pattern;

import game.render.Quad;

public class ScrollElement extends AnimatedElement {
    public float scale;
    public double speed;
    public double offset;

    public ScrollElement(float aX, float aY, float aW, float aH, Pattern el) {
        super(aX, aY, aW, aH);
        // The constructor sets the same values as applyIdle, so a new element starts in the idle
        // state.
        this.speed = 50.0;
        this.offset = 0.0;
        this.scale = aW;
        this.quad = new Quad(aX, aY, aW, aH, 0.0, el);
    }

    @Override
    public void applyIdle() {
        this.speed = 50.0;
        this.scale = this.width;
    }

    @Override
    public void applyActive() {
        this.speed = 250.0;
        this.scale = this.width * 1.5f;
    }
}
