/*
 * Joins key parts with colons: packKey("status", "p") gives "status:p", and sliceKey appends the
 * slice id the same way.
 */
package support;

public final class BundleKeys {
	public static String packKey(String field, String packName) {
		return field + ":" + packName;
	}

	public static String sliceKey(String field, String packName, String sliceId) {
		return field + ":" + packName + ":" + sliceId;
	}
}
