package timing;

public class FrameClock {
	public long lastFrameTime = System.currentTimeMillis();

	/** The argument is not read. */
	public FrameClock(int fps) {
	}
}
