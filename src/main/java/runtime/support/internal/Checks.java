package runtime.support.internal;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null-safe equality (kotlin.jvm.internal.Intrinsics) under the name Checks.
 */
public class Checks {

    /**
     * Null-safe: two nulls are equal, and a null first never throws.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
