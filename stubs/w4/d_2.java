// Stand-in for a Play Games achievement id holder.
package w4;

public class d_2 {
	public final String id;
	public d_2(String id) {
		this.id = id;
	}
}
