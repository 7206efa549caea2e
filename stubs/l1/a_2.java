// Stand-in for the interstitial ad: loads at once as a blank ad whose show reports it dismissed.
package l1;

public class a_2 {
	private d1.i_2 callback;
	public static void a(android.content.Context context, String adUnitId, d1.d_2 adRequest, b_2 loadCallback) {
		loadCallback.b(new a_2());
	}
	public void b(d1.i_2 callback) {
		this.callback = callback;
	}
	public void d(android.app.Activity activity) {
		callback.a();
	}
}
