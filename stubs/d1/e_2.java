// Stand-in for the ad size.
package d1;

public class e_2 {
	public static e_2 i;
	public static e_2 q_3;
	public boolean d;
	public e_2(int width, int height) {}
}
