/*
 * Single-line text label at the fixed Layout.textY position with a background box sized to the
 * text. It starts empty and not ready; show sets the text, marks it ready and restarts its timer.
 */
package scene;

import app.font.TextLayout;

import game.render.CrosswordRenderer;
import game.render.Quad;

import ui.Layout;

public class TextLabel {
    public Quad box;
    public boolean ready;
    public TextLayout style;
    public double time;

    public TextLabel() {
        this.style = new TextLayout("", 0.0f, Layout.textY, 0.025f, 3);
        this.box = new Quad(0.0f, 0.0f, 0.2f, 0.05f);
        this.ready = false;
        this.time = 0.0;
    }

    public void show(String text) {
        this.ready = true;
        this.time = 0.0;
        this.style.text = text;
        // The layout must be rebuilt after its text is replaced, or it keeps the old glyphs.
        this.style.build();
        float textsize = 0.0f;
        for (int i = 0; i < text.length(); ++i) {
            textsize += CrosswordRenderer.fontDefault.charWidth(text.charAt(i), 0.025f);
        }
        // Box width is the summed character widths at size 0.025 plus 0.025: three characters 0.02
        // wide each give 0.085. An empty string still gives 0.025.
        this.box.setBounds(0.0f, Layout.textY, textsize + 0.025f, 0.05f);
    }
}
