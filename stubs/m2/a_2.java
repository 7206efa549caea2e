// Stand-in for the Play Games leaderboard score.
package m2;

public class a_2 {
	public final long score;
	public a_2(long score) {
		this.score = score;
	}
	public long s() {
		return score;
	}
}
