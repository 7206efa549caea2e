package scene;

import sprite.Pattern;

import game.render.Assets;
import game.render.Quad;

public class TextElement extends AnimatedElement {
    public String text;
    public Quad border;

    public TextElement(float aX, float aY, float aW, float aH, int i, String t) {
        super(aX, aY, aW, aH);
        this.text = t;
        // The main quad keeps frame i of an 8x4 grid. Only the two-frame border quad changes
        // between idle and active.
        this.quad = new Quad(aX, aY, aW, aH, new Pattern(8, 4, i));
        this.border = new Quad(aX, aY, aW, aH, new Pattern(2, 1, 0));
    }

    // Writes the texture coordinates of frame 0 into the six vertices of the border quad
    @Override
    public void applyIdle() {
        Quad qd = this.border;
        float[] fs = Assets.frameCoords(2, 1, 0);
        float[] q = qd.vertices;
        float uvX = fs[0];
        float uvY = fs[1];
        float uvW = fs[2];
        float uvH = fs[3];
        // Offsets 2 and 3 of each four-float vertex are written, so vertices must hold at least 24
        // floats.
        q[2] = uvX;
        q[3] = uvH;
        q[6] = uvX;
        q[7] = uvW;
        q[10] = uvY;
        q[11] = uvH;
        q[14] = uvY;
        q[15] = uvH;
        q[18] = uvX;
        q[19] = uvW;
        q[22] = uvY;
        q[23] = uvW;
        qd.vertices = q;
    }

    // Same as applyIdle, using frame 1
    @Override
    public void applyActive() {
        Quad qd = this.border;
        float[] fs = Assets.frameCoords(2, 1, 1);
        float[] q = qd.vertices;
        float uvX = fs[0];
        float uvY = fs[1];
        float uvW = fs[2];
        float uvH = fs[3];
        q[2] = uvX;
        q[3] = uvH;
        q[6] = uvX;
        q[7] = uvW;
        q[10] = uvY;
        q[11] = uvH;
        q[14] = uvY;
        q[15] = uvH;
        q[18] = uvX;
        q[19] = uvW;
        q[22] = uvY;
        q[23] = uvW;
        qd.vertices = q;
    }
}
