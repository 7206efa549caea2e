// Stand-in for the Play Games annotated result.
package j2;

public class b_2 {
	public Object a;
}
