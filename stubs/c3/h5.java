// Stand-in for a measurement (analytics) service class.
package c3;

public class h5 {
	public j_T j;
	public h5(t5 manager) {}
	public void e() {}

	public static class j_T {
		public long a() {
			return 0;
		}
		public void b(long value) {}
	}
}
