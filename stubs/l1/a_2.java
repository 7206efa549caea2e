// Stand-in for the interstitial ad: loads at once as a blank ad (or fails while loadError is set) whose show reports it dismissed.
package l1;

public class a_2 {
	public static d1.j_2 loadError;
	private d1.i_2 callback;
	public static void a(android.content.Context context, String adUnitId, d1.d_2 adRequest, b_2 loadCallback) {
		if (loadError != null)
			loadCallback.a(loadError);
		else
			loadCallback.b(new a_2());
	}
	public void b(d1.i_2 callback) {
		this.callback = callback;
	}
	public void d(android.app.Activity activity) {
		callback.a();
	}
}
