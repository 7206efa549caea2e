// Stand-in for a Play Games services client class.
package x2;

public class i0_2 {
	public int m;
}
