// Stand-in for a Mobile Ads SDK class.
package j1;

public class j_2 implements Runnable {
	public j_2(com.google.android.gms.internal.ads.c0_2 manager, h1.c_2 listener) {}
	public void run() {}
}
