// Stand-in for the Play Core review info.
package com.google.android.play.core.review;

public class ReviewInfo {
	public android.app.PendingIntent a() {
		return null;
	}
	public boolean j() {
		return false;
	}
}
