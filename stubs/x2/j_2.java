// Stand-in for the Play Games achievements client: calls complete at once without a server.
package x2;

public class j_2 {
	public f3.i_2 d(int kind, Object value) {
		return new f3.x_2<>(new android.content.Intent(), null);
	}
	public void g(String achievementId, int steps) {}
}
