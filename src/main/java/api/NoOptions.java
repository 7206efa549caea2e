/*
 * Empty options value with a shared singleton whose equality and hash are fixed. Any two NoOptions
 * objects compare equal and hash alike, so a fresh instance behaves the same as INSTANCE.
 */
package api;

import java.util.Arrays;
import java.util.Objects;

public final class NoOptions implements com.google.android.gms.common.api.a_2.d_2 {
    public static final NoOptions INSTANCE = new NoOptions();

    @Override
    public final int hashCode() {
        // The hash is computed from a constant array, so it is the same for every instance and
        // stays consistent with equals.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }

    @Override
    public final boolean equals(Object obj) {
        // Each Objects.equals(null, null) is true, so this reduces to a type check.
        return obj == this || ((obj instanceof NoOptions) && Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null));
    }
}
