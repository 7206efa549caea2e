// Stand-in for the Play Games popup view holder.
package app.render;

public class i0_2 {
	public i0_2(android.view.View view) {}
}
