// Stand-in for a Mobile Ads SDK background task.
package app.render;

public class g_2 implements Runnable {
	public g_2(r_2 request, int kind) {}
	public void run() {}
}
