// Stand-in for a Play services sign-in coordinator class.
package y1;

public class a0_2 {
	public a_T a;
	public a2.e_2 c;
	public java.util.Set<com.google.android.gms.common.api.Scope> d;
	public boolean e;
	public void b(w1.b_2 result) {}

	public static class a_T {
		public void g(a2.e_2 accountAccessor, java.util.Set<com.google.android.gms.common.api.Scope> scopes) {}
	}
}
