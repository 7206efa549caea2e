// Stand-in for the Play Games achievements client: records the unlocked ids; calls complete at once without a server.
package x2;

public class j_2 {
	public static java.util.List<String> unlocked = new java.util.ArrayList<>();
	// kind 1 unlocks the achievement in value; kind 0 asks for the achievements screen.
	public f3.i_2 d(int kind, Object value) {
		if (kind == 1)
			unlocked.add(((w4.d_2) value).id);
		return new f3.x_2<>(new android.content.Intent(), null);
	}
	public void g(String achievementId, int steps) {
		unlocked.add(achievementId);
	}
}
