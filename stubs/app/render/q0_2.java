// Stand-in for a Play Core asset-pack guard call.
package app.render;

public class q0_2 {
	public q0_2(g3.d1_2 guard, android.os.Bundle bundle) {}
}
