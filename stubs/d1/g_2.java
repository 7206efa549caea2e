// Stand-in for the banner ad: a plain View.
package d1;

public class g_2 extends android.view.View {
	public g_2(android.content.Context context) {
		super(context);
	}
	public void setAdUnitId(String adUnitId) {}
	public void setAdSize(e_2 adSize) {}
	public void a(d_2 adRequest) {}
}
