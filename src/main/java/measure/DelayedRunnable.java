package measure;

/** A task the monitor posts with a delay and may remove before it runs. */
public abstract class DelayedRunnable implements Runnable {
}
