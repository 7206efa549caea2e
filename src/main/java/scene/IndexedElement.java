/*
 * Element whose quad is built from the given pattern, plus an int index that this class only
 * stores.
 */
package scene;

import sprite.Pattern;

import game.render.Hint;
import game.render.Quad;

public class IndexedElement extends Hint {
    public int index;

    public IndexedElement(float aX, float aY, float aW, float aH, Pattern el, int i) {
        super(aX, aY, aW, aH);
        this.quad = new Quad(aX, aY, aW, aH, el);
        this.index = i;
    }
}
