// Stand-in for a Play Games services client class.
package x2;

public class j0_2 {
	public j0_2(float ratio) {}
}
