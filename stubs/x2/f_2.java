// Stand-in for the Play Games leaderboards client: no scores, calls complete at once without a server.
package x2;

public class f_2 {
	public f3.i_2 g(String leaderboardId, int timeSpan, int collection) {
		return new f3.x_2<>(new j2.b_2(), null);
	}
	public f3.i_2 e(Object value) {
		return new f3.x_2<>(new android.content.Intent(), null);
	}
	public void h(String leaderboardId, long score) {}
}
