// Stand-in for the Mobile Ads SDK logger.
package app.render;

public class a1_2 {
	public static void b(String message, Throwable error) {}
	public static void f(String message) {}
	public static void g(String message, Throwable error) {}
	public static void i(String message) {}
	public static void j(String message, Throwable error) {}
}
