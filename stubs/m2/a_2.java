// Stand-in for the Play Games leaderboard score.
package m2;

public class a_2 {
	public long s() {
		return 0;
	}
}
