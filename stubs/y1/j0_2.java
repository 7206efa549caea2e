// Stand-in for a Play services sign-in coordinator class.
package y1;

public class j0_2 {
	public static com.google.android.gms.common.api.a_2.a_3<? extends d3.d_2,d3.a_2> s;
	public java.util.Set<com.google.android.gms.common.api.Scope> o;
	public Object q;
	public i0_2 r;
}
