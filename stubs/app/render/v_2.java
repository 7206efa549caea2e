// Stand-in for the Mobile Ads SDK background task base.
package app.render;

public abstract class v_2 {
	public abstract void a();
}
