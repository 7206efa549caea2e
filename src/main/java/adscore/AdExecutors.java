package adscore;

public final class AdExecutors {
	/** Runs each task at once on the calling thread. */
	public static final TaskExecutor SHARED = Runnable::run;
}
