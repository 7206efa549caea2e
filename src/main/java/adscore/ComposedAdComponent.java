/*
 * Immutable AdComponent that bundles a context, an inner component, two untyped values, an x1_2
 * owner and a ComponentModule. All six fields are final, set only by the constructor and stored as
 * given with no null checks.
 */
package adscore;

import com.google.android.gms.internal.ads.x1_2;

public class ComposedAdComponent implements AdComponent {
	public final Object context;
	public final AdComponent component;
	public final Object first;
	public final Object second;
	public final x1_2 owner;
	public final ComponentModule module;

	public ComposedAdComponent(Object context, AdComponent component, Object first, Object second, x1_2 owner, ComponentModule module) {
		this.context = context;
		this.component = component;
		this.first = first;
		this.second = second;
		this.owner = owner;
		this.module = module;
	}
}
