// Stand-in for the review flow result receiver.
package l3;

public class c_2 extends android.os.ResultReceiver {
	public c_2(Object handler, o3.h_2 taskSource) {
		super(null);
	}
}
