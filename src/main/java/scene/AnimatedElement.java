/*
 * Base element with idle and active hooks; both do nothing here and subclasses override them.
 */
package scene;

import game.render.Hint;

public class AnimatedElement extends Hint {
    public AnimatedElement(float aX, float aY, float aW, float aH) {
        super(aX, aY, aW, aH);
    }

    public void applyIdle() {
    }

    public void applyActive() {
    }
}
