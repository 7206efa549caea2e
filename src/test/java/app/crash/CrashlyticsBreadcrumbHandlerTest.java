/*
 * Runs under Robolectric and checks that onRegisterFailed logs nothing under the
 * FirebaseCrashlytics tag until that tag is loggable at DEBUG, and then writes one DEBUG entry
 * with the registration failure message.
 */
package app.crash;

import static org.junit.Assert.*;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CrashlyticsBreadcrumbHandlerTest {
	@Test
	public void logsOnlyWhenDebugEnabled() {
		new CrashlyticsBreadcrumbHandler().onRegisterFailed(null);
		assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").isEmpty());
		// Makes Log.isLoggable return true for this tag at DEBUG.
		ShadowLog.setLoggable("FirebaseCrashlytics", Log.DEBUG);
		new CrashlyticsBreadcrumbHandler().onRegisterFailed(null);
		ShadowLog.LogItem item = ShadowLog.getLogsForTag("FirebaseCrashlytics").get(0);
		assertEquals(Log.DEBUG, item.type);
		assertEquals("Could not register handler for breadcrumbs events.", item.msg);
	}
}
