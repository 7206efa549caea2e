// Stand-in for a Mobile Ads SDK request.
package app.render;

public class r_2 {
	public Object a;
	public Object d;
	public Object e;
}
