// Stand-in for a Mobile Ads SDK class.
package h1;

public interface c_2 {
	void a(b_2 status);
}
