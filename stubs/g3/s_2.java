// Stand-in for a Play Core asset-pack class.
package g3;

public class s_2 {
	public d1_2 g;
	public s0_2 h;
}
