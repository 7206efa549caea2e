/*
 * Hint fixed at the origin with zero size; the protected constructor limits creation to subclasses
 * and code in this package.
 */
package scene;

import game.render.Hint;

public class ZeroBounds extends Hint {
    protected ZeroBounds() {
        super(0.0f, 0.0f, 0.0f, 0.0f);
    }
}
