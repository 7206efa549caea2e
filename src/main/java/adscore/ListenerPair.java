package adscore;

/** A listener and the executor its calls run on. */
public final class ListenerPair<T> {
	public final T listener;
	public final TaskExecutor executor;

	public ListenerPair(T listener, TaskExecutor executor) {
		this.listener = listener;
		this.executor = executor;
	}
}
