package boot;

import game.render.CrosswordRenderer;

import ui.Layout;

/**
 * Lays out the screens for CrosswordRenderer.aspectRatio: a header bar at the top, a footer bar at
 * the bottom, and on the puzzle screen the grid under the header with the word band below it.
 */
public class Startup {
	/** The argument is not read. */
	public Startup(int mode) {
		float aspectRatio = CrosswordRenderer.aspectRatio;
		Layout.barHeight = Layout.topHeight = 0.075f;
		Layout.barY = Layout.topY = Layout.topBarY = Layout.top = 1f - Layout.barHeight;
		Layout.margin = 0.05f;
		Layout.frameHeight = Layout.footerHeight = 0.1f;
		Layout.frameY = Layout.footerTop = Layout.bottomBarY = -1f + Layout.frameHeight;
		// Wide screens have little height to spare: the grid is capped and the timer sits lower.
		Layout.compactLayout = aspectRatio >= 0.65f;
		Layout.halfWidth = Math.min(aspectRatio - 0.02f, 0.63f);
		Layout.centerY = Layout.barY - Layout.barHeight - 0.02f - Layout.halfWidth;
		Layout.textY = Layout.centerY;
		float gridBottom = Layout.centerY - Layout.halfWidth;
		float footerTop = Layout.frameY + Layout.frameHeight;
		Layout.boardY = (gridBottom + footerTop) / 2f;
		Layout.boardHeight = Math.min(0.17f, (gridBottom - footerTop) / 2f - 0.03f);
	}
}
