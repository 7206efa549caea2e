package app.collections;

public final class StringBuilders {
	public static StringBuilder create(String start) {
		return new StringBuilder(start);
	}

	public static StringBuilder of(String start) {
		return new StringBuilder(start);
	}
}
