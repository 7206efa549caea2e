/*
 * Checks that the factory call returns an ApiClient when its fourth argument is NoOptions.INSTANCE
 * or null, and throws ClassCastException when that argument is a String.
 */
package api;

import static org.junit.Assert.*;

import client.ApiClient;

import com.google.android.gms.common.internal.b_2;

import org.junit.Test;

public class ClientFactoryTest {
	@Test
	public void buildsClientForNoOrNullOptions() {
		ClientFactory f = new ClientFactory();
		assertTrue(f.a(null, null, new b_2(), NoOptions.INSTANCE, null, null) instanceof ApiClient);
		assertTrue(f.a(null, null, new b_2(), null, null, null) instanceof ApiClient);
		assertThrows(ClassCastException.class, () -> f.a(null, null, new b_2(), "x", null, null));
	}
}
