package status;

/** Asset-pack statuses: 4 completed, 5 failed and 6 canceled are the finished ones. */
public final class StatusRules {
	public static boolean isFinished(int status) {
		return status == 4 || status == 5 || status == 6;
	}

	/** A finished stored status is replaced only by another finished one. */
	public static boolean isStaleUpdate(int storedStatus, int incomingStatus) {
		return isFinished(storedStatus) && !isFinished(incomingStatus);
	}
}
