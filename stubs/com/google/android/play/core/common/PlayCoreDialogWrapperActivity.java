// Stand-in for the Play Core dialog activity.
package com.google.android.play.core.common;

public class PlayCoreDialogWrapperActivity {}
