package util.lang.check;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's parameter null check (kotlin.jvm.internal.Intrinsics) under the name Preconditions.
 */
public class Preconditions {

    /**
     * Throws NullPointerException naming name when value is null.
     */
    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
