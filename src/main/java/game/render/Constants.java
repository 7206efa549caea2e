/*
 * Shared RGBA colour table with fixed interface colours, the theme colour pairs, and convertColor,
 * which derives a lighter copy of any colour. The arrays are public, static and mutable, so
 * writing into one changes it for every reader.
 */
package game.render;

/**
 * RGBA colours, 0 to 1. Blending adds the source unscaled, so a colour with alpha below 1 has its
 * RGB already multiplied by alpha.
 */
public class Constants {
	public static float[] baseColor = {1f, 1f, 1f, 1f};
	public static float[] textColor = {0.2f, 0.2f, 0.2f, 1f};
	public static float[] titleColor = {0.1f, 0.1f, 0.1f, 1f};
	public static float[] gridTextColor = {0.05f, 0.25f, 0.65f, 1f};
	/**
	 * Premultiplied white at 55% opacity: each RGB channel is 1 times the 0.55 alpha.
	 */
	public static float[] secondaryColor = {0.55f, 0.55f, 0.55f, 0.55f};
	/**
	 * Premultiplied white at half opacity: RGB 0.5 is 1 times the 0.5 alpha.
	 */
	public static float[] dimColor = {0.5f, 0.5f, 0.5f, 0.5f};
	/**
	 * Black at half opacity; its zero RGB adds nothing to the colour beneath.
	 */
	public static float[] overlayColor = {0f, 0f, 0f, 0.5f};

	// Theme colours, paired into the 16 themes by AppSettings.
	public static float[] bgTop = {0.16f, 0.50f, 0.73f, 1f};
	public static float[] bgBottom = {0.10f, 0.34f, 0.55f, 1f};
	public static float[] panelTop = {0.20f, 0.60f, 0.86f, 1f};
	public static float[] panelBottom = {0.16f, 0.24f, 0.45f, 1f};
	public static float[] accentTop = {0.56f, 0.27f, 0.68f, 1f};
	public static float[] accentBottom = {0.36f, 0.16f, 0.47f, 1f};
	public static float[] buttonTop = {0.15f, 0.68f, 0.38f, 1f};
	public static float[] buttonBottom = {0.09f, 0.49f, 0.27f, 1f};
	public static float[] selectTop = {0.10f, 0.74f, 0.61f, 1f};
	public static float[] selectBottom = {0.06f, 0.52f, 0.43f, 1f};
	public static float[] warnTop = {0.95f, 0.61f, 0.07f, 1f};
	public static float[] warnMid = {0.90f, 0.49f, 0.13f, 1f};
	public static float[] warnBottom = {0.83f, 0.33f, 0.00f, 1f};
	public static float[] hintTop = {0.95f, 0.77f, 0.06f, 1f};
	public static float[] hintBottom = {0.80f, 0.60f, 0.05f, 1f};
	public static float[] dangerTop = {0.91f, 0.30f, 0.24f, 1f};
	public static float[] dangerBottom = {0.66f, 0.16f, 0.13f, 1f};
	public static float[] okTop = {0.40f, 0.73f, 0.42f, 1f};
	public static float[] okBottom = {0.22f, 0.56f, 0.24f, 1f};
	public static float[] lineTop = {0.50f, 0.55f, 0.55f, 1f};
	public static float[] lineBottom = {0.30f, 0.35f, 0.38f, 1f};
	public static float[] shadowTop = {0.20f, 0.29f, 0.37f, 1f};
	public static float[] shadowBottom = {0.11f, 0.15f, 0.20f, 1f};
	public static float[] glowTop = {0.91f, 0.12f, 0.39f, 1f};
	public static float[] glowMid = {0.61f, 0.15f, 0.69f, 1f};
	public static float[] glowBottom = {0.40f, 0.23f, 0.72f, 1f};

	/** A lighter shade of the colour: a quarter of the way to white, same alpha. */
	public static float[] convertColor(float[] color) {
		// Each channel moves a quarter of its distance toward 1. bgTop's red 0.16 becomes 0.16 +
		// 0.84 × 0.25 = 0.37, its green 0.50 becomes 0.625 and its blue 0.73 becomes 0.7975. A new
		// array is returned, so the input keeps its values.
		return new float[] {color[0] + (1f - color[0]) * 0.25f, color[1] + (1f - color[1]) * 0.25f,
				color[2] + (1f - color[2]) * 0.25f, color[3]};
	}
}
