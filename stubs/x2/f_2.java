// Stand-in for the Play Games leaderboards client: the player's score per leaderboard id, kept in memory; calls complete at once.
package x2;

public class f_2 {
	public static java.util.Map<String, Long> scores = new java.util.HashMap<>();
	public f3.i_2 g(String leaderboardId, int timeSpan, int collection) {
		j2.b_2 result = new j2.b_2();
		if (scores.containsKey(leaderboardId))
			result.a = new m2.a_2(scores.get(leaderboardId));
		return new f3.x_2<>(result, null);
	}
	public f3.i_2 e(Object value) {
		return new f3.x_2<>(new android.content.Intent(), null);
	}
	public void h(String leaderboardId, long score) {
		scores.put(leaderboardId, score);
	}
}
