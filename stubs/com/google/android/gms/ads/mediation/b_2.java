// Stand-in for the mediation ad load callback.
package com.google.android.gms.ads.mediation;

public interface b_2 {
	void i(adserror.LoadError error);
}
