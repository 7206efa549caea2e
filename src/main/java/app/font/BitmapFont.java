/*
 * Loads a bitmap font description from an asset text file together with a texture, and keeps each
 * character's metrics in a map keyed by character code. The first constructor (mode 1) calls load,
 * which builds Glyph entries that include offsets and advances. The second constructor (mode 0)
 * parses only position and size, into plain BaseGlyph entries. Every measuring and layout method
 * uses the '0' glyph as its height reference and swaps the space glyph in for unknown characters,
 * so both must be in the file. Strings come out as lists of quads built by QuadRenderer.
 */
package app.font;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Vector;

import android.content.res.AssetManager;

import app.render.QuadRenderer;

import game.render.App;
import game.render.Assets;

public class BitmapFont {

	/**
	 * Fixed at construction: 0 for the second constructor, 1 for the first; it selects the
	 * texture, uv and width rules.
	 */
	public final int mode;

	public int textureId;
	/**
	 * Divisor that load uses to turn pixel coordinates into texture units; the second constructor
	 * overwrites it with the value returned by Assets.loadTexture.
	 */
	public int pageSize = 2048;

	/**
	 * Holds Glyph instances after load and plain BaseGlyph instances after the second constructor.
	 */
	public HashMap<Integer, BaseGlyph> glyphs;

	public BitmapFont(float lineHeight, String name) {
		mode = 1;
		textureId = Assets.loadTexture(App.context,
				name + ".webp");

		// At this point pageSize still holds its default 2048, so load scales every pixel value by
		// 2048.
		load(name + ".fnt", lineHeight);
	}

	public BitmapFont(int textureId, String name) {
		mode = 0;

		String filepath = name + ".fnt";
		String texture = name + ".webp";

		this.textureId = textureId;
		// The loaded texture's value goes into pageSize, and the argument stays in textureId,
		// where uvRect uses it as an edge inset; getTexture returns pageSize in this mode.
		this.pageSize = Assets.loadTexture(App.context, texture);

		glyphs = new HashMap<Integer, BaseGlyph>();

		// 获取资源文件管理器
		AssetManager mgr = App.context.getAssets();
		// 通过管理器打开文件并读取
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
					mgr.open(filepath), "UTF-8"))) {
			String line;

			int lineIndex = 1;
			int size = 100;

			while ((line = in.readLine()) != null) {

				if (lineIndex == 4) {
					size = Integer.parseInt(line.substring(12));
				} else if (lineIndex > 4 && lineIndex <= size + 4) {
					// Each field is read at a fixed offset counted from the start of the previous
					// number, so every value must sit at its usual column; a shifted line makes
					// parseInt throw NumberFormatException, which the IOException handler does not
					// catch.
					int start = 8;
					String temp = line.substring(start);
					int splitEnd = temp.indexOf(" ");
					int id = Integer.parseInt(temp.substring(0, splitEnd));

					start = 10;
					temp = temp.substring(start);
					splitEnd = temp.indexOf(" ");
					int x = Integer.parseInt(temp.substring(0, splitEnd));

					start = 7;
					temp = temp.substring(start);
					splitEnd = temp.indexOf(" ");
					int y = Integer.parseInt(temp.substring(0, splitEnd));

					start = 11;
					temp = temp.substring(start);
					splitEnd = temp.indexOf(" ");
					int width = Integer.parseInt(temp.substring(0, splitEnd));

					start = 12;
					temp = temp.substring(start);
					splitEnd = temp.indexOf(" ");
					int height = Integer.parseInt(temp.substring(0, splitEnd));

					// Divides by a fixed 2048; u and v hold the glyph's width and height in
					// texture units, e.g. a 64 px wide glyph gives u = 0.03125.
					BaseGlyph value = new BaseGlyph(
							uvRect(x, y, width, height, 2048),
							(float) width / 2048,
							(float) height / 2048);

					glyphs.put(id, value);
				}

				++lineIndex;
			}

			// 关闭资源文件
			in.close();

		} catch (IOException e) {
			e.printStackTrace();
		}

		// Sets the space width to 40 px in page units; if the file failed to load or has no space
		// entry, this throws NullPointerException.
		glyphs.get((int) ' ').u = (float) 40 / 2048;

	}

	public int getTexture() {
		switch (mode) {
		default:
			return textureId;
		case 0:
			return pageSize;
		}
	}

	/**
	 * Returns length/size - length, e.g. size 2 and length 10 give 5 - 10 = -5.
	 */
	public float offsetOf(float size, float length) {
		return length / size + -length;
	}

	/**
	 * Example: size 4 and length 10 give 20 / 4 = 5.
	 */
	public float scaleFor(float size, float length) {
		return length * 2f / size;
	}

	/**
	 * The scale makes the '0' glyph exactly size tall; e.g. v('0') = 0.05, v(c) = 0.025 and size
	 * 10 give 5.
	 */
	public float glyphHeight(char c, float size) {
		if (glyphs.get((int) c) == null) {
			c = ' ';
		}

		float scale = size / (float) glyphs.get((int) '0').v;

		return scale * (float) glyphs.get((int) c).v;
	}

	/**
	 * Uses the same '0'-based scale as glyphHeight and passes the scaled width, height and uv
	 * rectangle to QuadRenderer.buildQuad at (x, y).
	 */
	public float[] glyphQuad(char c, float x, float y, float size) {
		if (glyphs.get((int) c) == null) {
			c = ' ';
		}

		float scale = size / (float) glyphs.get((int) '0').v;
		return QuadRenderer.buildQuad(x, y, glyphs.get((int) c).u * scale,
				glyphs.get((int) c).v * scale, glyphs.get((int) c).uvs);
	}

	// Mode 0 measures by glyph width, other modes by advance
	public float charWidth(char c, float size) {
		if (glyphs.get((int) c) == null) {
			c = ' ';
		}

		float scale;
		float width;
		switch (mode) {
		case 0:
			scale = size / (float) glyphs.get((int) '0').v;
			width = glyphs.get((int) c).u;
			break;
		default:
			scale = size / (float) ((Glyph) glyphs.get((int) '0')).v;
			width = ((Glyph) glyphs.get((int) c)).xAdvance;
			break;
		}
		return scale * width;
	}

	/**
	 * Adds up each character's advance at layout scale (2*size/v('0')) and returns the total
	 * negated, so callers can add it to x to move left. The entries must be Glyph, so only fonts
	 * built through load work here.
	 */
	public float textWidth(String text, float size) {
		int textLength = text.length();

		Glyph g;

		float lengthTotal = 0;

		float scale = size * 2f / (float) ((Glyph) glyphs.get((int) '0')).v;

		for (int i = 0; i < textLength; ++i) {
			char c = text.charAt(i);
			if (glyphs.get((int) c) == null) {
				c = ' ';
			}
			g = (Glyph) glyphs.get((int) c);

			lengthTotal += g.xAdvance * scale;
		}

		return -lengthTotal;

	}

	/**
	 * Replaces glyphs with Glyph entries parsed from the .fnt asset, using the same line-count and
	 * fixed-column rules as the second constructor.
	 */
	public void load(String filepath, float lineHeight) {

		glyphs = new HashMap<Integer, BaseGlyph>();

		// 获取资源文件管理器
		AssetManager mgr = App.context.getAssets();
		// 通过管理器打开文件并读取
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
					mgr.open(filepath), "UTF-8"))) {
			String line;

			int lineIndex = 1;
			int size = 100;

			while ((line = in.readLine()) != null) {

				if (lineIndex == 4) {
					size = Integer.parseInt(line.substring(12));
				} else if (lineIndex > 4 && lineIndex <= size + 4) {
					int start = 8;
					String temp = line.substring(start);
					int splitEnd = temp.indexOf(" ");
					int id = Integer.parseInt(temp.substring(0, splitEnd));

					start = 10;
					temp = temp.substring(start);
					splitEnd = temp.indexOf(" ");
					int x = Integer.parseInt(temp.substring(0, splitEnd));

					start = 7;
					temp = temp.substring(start);
					splitEnd = temp.indexOf(" ");
					int y = Integer.parseInt(temp.substring(0, splitEnd));

					start = 11;
					temp = temp.substring(start);
					splitEnd = temp.indexOf(" ");
					int width = Integer.parseInt(temp.substring(0, splitEnd));

					start = 12;
					temp = temp.substring(start);
					splitEnd = temp.indexOf(" ");
					int height = Integer.parseInt(temp.substring(0, splitEnd));

					// xoffset, yoffset and xadvance follow at further fixed offsets and obey the
					// same column rule.
					start = 13;
					temp = temp.substring(start);
					splitEnd = temp.indexOf(" ");
					int xoffset = Integer.parseInt(temp.substring(0, splitEnd));

					start = 13;
					temp = temp.substring(start);
					splitEnd = temp.indexOf(" ");
					int yoffset = Integer.parseInt(temp.substring(0, splitEnd));

					start = 14;
					temp = temp.substring(start);
					splitEnd = temp.indexOf(" ");
					int xadvance = Integer.parseInt(temp.substring(0, splitEnd));

					// The advance is reduced by 2*lineHeight pixels before scaling, e.g. xadvance
					// 60, lineHeight 5 and pageSize 2048 give 50/2048, so a positive lineHeight
					// tightens spacing.
					Glyph value = new Glyph(
							uvRect(x, y, width, height, pageSize),
							(float) width / pageSize,
							(float) height / pageSize,
							(float) xoffset / pageSize,
							(float) yoffset / pageSize,
							(float) (xadvance - lineHeight * 2f) / pageSize);

					glyphs.put(id, value);
				}

				++lineIndex;
			}

			// 关闭资源文件
			in.close();

		} catch (IOException e) {
			e.printStackTrace();
		}

		glyphs.get((int) ' ').u = (float) 40 / pageSize;

	}

	/**
	 * Returns {x0, x1, y0, y1}, dividing both axes by imageWidth, so the page is taken as square;
	 * e.g. x 100, width 50 and imageWidth 2048 give about 0.0488 and 0.0732.
	 */
	public final float[] uvRect(float x, float y, float width, float height,
			int imageWidth) {
		switch (mode) {
		default:
			return new float[] {
					x / imageWidth,
					x / imageWidth + width / imageWidth,
					y / imageWidth,
					y / imageWidth + height / imageWidth
			};
		// Pulls the right and bottom edges in by 2*textureId/imageWidth.
		case 0:
			return new float[] {
					x / imageWidth,
					x / imageWidth + width / imageWidth - 2f * (float) textureId
							/ (float) imageWidth,
					y / imageWidth,
					y / imageWidth + height / imageWidth - 2f
							* (float) textureId / (float) imageWidth
			};
		}

	}

	/**
	 * Lays text out as anchored quads centred on x and returns an empty list for empty text; it
	 * needs a mode-1 font because of the Glyph casts.
	 */
	public Vector<float[]> layoutCentered(String text, float x, float y,
			float size) {
		Vector<float[]> quads = new Vector<float[]>();

		if (text.equals("")) {
			return quads;
		}

		int textLength = text.length();

		Glyph g;

		// Same scale as textWidth, so the width shift below matches the steps the loop takes.
		float scale = size * 2f / (float) ((Glyph) glyphs.get((int) '0')).v;

		// Each glyph's y is baseline - yOffset*scale, so the '0' glyph lands at exactly size + y.
		float baseline = size + y + scale
				* (float) ((Glyph) glyphs.get((int) '0')).yOffset;

		// Removing the first glyph's xOffset makes its drawn edge start at x; an unknown first
		// character skips this, though the loop still draws it as a space.
		if (glyphs.get((int) text.charAt(0)) != null) {
			x -= (float) ((Glyph) glyphs.get((int) text.charAt(0))).xOffset
					* scale;
		}

		// textWidth is negative, so adding half of it moves the start left by half the total
		// advance.
		x += textWidth(text, size) / 2f;

		for (int i = 0; i < textLength; ++i) {
			char c = text.charAt(i);
			if (glyphs.get((int) c) == null) {
				c = ' ';
			}
			g = (Glyph) glyphs.get((int) c);

			float[] q = QuadRenderer.buildAnchoredQuad(
					x + g.xOffset * scale, baseline - g.yOffset * scale,
					g.u * scale, g.v * scale, g.uvs);

			quads.add(q);
			// The pen moves by advance, not width, so the spacing includes the lineHeight
			// reduction made in load.
			x += g.xAdvance * scale;
		}

		return quads;
	}

	/**
	 * Same steps as layoutCentered but without a width shift, so the text runs rightwards from x.
	 */
	public Vector<float[]> layoutLeft(String text, float x, float y, float size) {
		Vector<float[]> quads = new Vector<float[]>();

		if (text.equals("")) {
			return quads;
		}

		int textLength = text.length();

		Glyph g;

		float scale = size * 2f / (float) ((Glyph) glyphs.get((int) '0')).v;

		float baseline = size + y + scale
				* (float) ((Glyph) glyphs.get((int) '0')).yOffset;

		if (glyphs.get((int) text.charAt(0)) != null) {
			x -= (float) ((Glyph) glyphs.get((int) text.charAt(0))).xOffset
					* scale;
		}

		for (int i = 0; i < textLength; ++i) {
			char c = text.charAt(i);
			if (glyphs.get((int) c) == null) {
				c = ' ';
			}
			g = (Glyph) glyphs.get((int) c);

			float[] q = QuadRenderer.buildAnchoredQuad(
					x + g.xOffset * scale, baseline - g.yOffset * scale,
					g.u * scale, g.v * scale, g.uvs);

			quads.add(q);
			x += g.xAdvance * scale;

		}

		return quads;
	}

	public Vector<float[]> layoutRight(String text, float x, float y, float size) {
		Vector<float[]> quads = new Vector<float[]>();

		if (text.equals("")) {
			return quads;
		}

		int textLength = text.length();

		Glyph g;

		float scale = size * 2f / (float) ((Glyph) glyphs.get((int) '0')).v;

		float baseline = size + y + scale
				* (float) ((Glyph) glyphs.get((int) '0')).yOffset;

		if (glyphs.get((int) text.charAt(0)) != null) {
			x -= (float) ((Glyph) glyphs.get((int) text.charAt(0))).xOffset
					* scale;
		}

		// Adding the full negated width makes the pen finish where it started, with the last
		// advance ending at x minus the first glyph's offset shift.
		x += textWidth(text, size);

		for (int i = 0; i < textLength; ++i) {
			char c = text.charAt(i);
			if (glyphs.get((int) c) == null) {
				c = ' ';
			}
			g = (Glyph) glyphs.get((int) c);

			float[] q = QuadRenderer.buildAnchoredQuad(
					x + g.xOffset * scale, baseline - g.yOffset * scale,
					g.u * scale, g.v * scale, g.uvs);

			quads.add(q);
			x += g.xAdvance * scale;

		}

		return quads;
	}
}
