/*
 * Wraps one x1_2 owner, stored once at construction in a final field.
 */
package adscore;

import com.google.android.gms.internal.ads.x1_2;

public class ComponentModule {
	public final x1_2 owner;

	public ComponentModule(x1_2 owner) {
		this.owner = owner;
	}
}
