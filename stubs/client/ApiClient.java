// Stand-in for the Play services API client.
package client;

public class ApiClient implements com.google.android.gms.common.api.a_2.f_2 {
	public ApiClient(android.content.Context context, android.os.Looper looper, com.google.android.gms.common.internal.b_2 settings, Object options, com.google.android.gms.common.api.c_2.a_2 callbacks, com.google.android.gms.common.api.c_2.b_2 failedListener) {}
	public static Object extractOptions(com.google.android.gms.common.internal.b_2 settings) {
		return null;
	}
}
