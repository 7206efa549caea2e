// Stand-in for the advertising id client.
package g1;

public class a_2 {
	public static boolean b(android.content.Context context) throws java.io.IOException, w1.g_2 {
		return false;
	}
}
