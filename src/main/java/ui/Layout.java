package ui;

/**
 * Screen positions in GL units (y from -1 at the bottom to 1 at the top), all centres and half
 * heights. boot.Startup sets them from the aspect ratio before the screens are built.
 */
public class Layout {
	// header row and bar of every screen
	public static float top, margin, barY, barHeight, topY, topHeight, topBarY;
	// footer bar of every screen, and the puzzle's buttons in it
	public static float frameY, frameHeight, footerTop, footerHeight, bottomBarY;
	// puzzle grid (centreY plus and minus halfWidth, x within halfWidth) and its word band
	public static float centerY, halfWidth, boardY, boardHeight, textY;
	public static boolean compactLayout;
}
