/*
 * Checks that a new NoOptions equals INSTANCE, that a String does not, and that the hash code is
 * fixed.
 */
package api;

import static org.junit.Assert.*;

import org.junit.Test;

public class NoOptionsTest {
	@Test
	public void allEqual() {
		assertEquals(NoOptions.INSTANCE, new NoOptions());
		assertNotEquals(NoOptions.INSTANCE, "x");
		assertEquals(-654971617, new NoOptions().hashCode());
	}
}
