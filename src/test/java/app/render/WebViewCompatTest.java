/*
 * Checks the fixed answers of WebViewCompat: uids 1000 and 0 are privileged and 10001 is not,
 * getNetworkType gives 1001, and onConfigChanged gives false, each with null arguments.
 */
package app.render;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class WebViewCompatTest {
	@Test
	public void baseAnswers() {
		ShadowProcess.setUid(1000);
		assertTrue(WebViewCompat.isPrivilegedUid());
		ShadowProcess.setUid(0);
		assertTrue(WebViewCompat.isPrivilegedUid());
		ShadowProcess.setUid(10001);
		assertFalse(WebViewCompat.isPrivilegedUid());
		WebViewCompat w = new WebViewCompat(null);
		assertEquals(1001, w.getNetworkType(null, null));
		assertFalse(w.onConfigChanged(null, null));
	}
}
