package adserror;

public class LoadError {
	public final int code;
	public final String message;
	public final String domain;

	public LoadError(int code, String message, String domain) {
		this.code = code;
		this.message = message;
		this.domain = domain;
	}

	/** The details handed to callbacks and reporters: the error itself. */
	public LoadError toDetails() {
		return this;
	}
}
