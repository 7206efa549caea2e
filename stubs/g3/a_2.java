// Stand-in for the Play Core review error.
package g3;

public class a_2 extends RuntimeException {
	public a_2(int errorCode, int kind) {}
}
