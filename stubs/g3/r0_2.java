// Stand-in for a Play Core asset-pack class.
package g3;

public class r0_2 extends RuntimeException {
	public int l;
}
