// Stand-in for a Play Core task class.
package o3;

public class f_2 {
	public Object c;
	public Object d;
}
