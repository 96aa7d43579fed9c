/*
 * Thin static forwarders: each method hands its arguments straight to one Intrinsics call, or to
 * concat, and none adds a check of its own. There are three families: a plain null check, checks
 * that name a parameter or an expression in the thrown message, and equality and string joining.
 */
package runtime.internal.checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks and string joins (kotlin.jvm.internal.Intrinsics) under the names the
 * files give them. A check throws NullPointerException, as Kotlin's does, when the value is null.
 */
public class NullChecks {

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    /**
     * The same call as checkNotNull(Object), with no message.
     */
    public static void requireValue(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** A parameter's check: the name is that of the parameter. */
    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * This and each name down to d run the parameter check; log and d write nothing and only throw
     * on null.
     */
    public static void checkParameterIsNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullNamed(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireArg(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void log(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void d(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** An expression's check: the text is that of the expression. */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * These names down to requireNotEmpty all run the expression check, which looks at null only,
     * so an empty string or list passes.
     */
    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotEmpty(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void requireNotEmpty(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Null-safe: two nulls are equal, a null and a non-null are not, and otherwise
     * first.equals(second) decides.
     */
    public static boolean isEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The two as text, joined: null gives "null". */
    public static String concat(Object first, Object second) {
        // Example: concat(5, "px") gives "5px", and concat(null, null) gives "nullnull".
        return Intrinsics.stringPlus(String.valueOf(first), second);
    }

    public static String appendSuffix(Object first, Object second) {
        return concat(first, second);
    }

    /**
     * Does no number formatting: formatAmount(3.5, "x") gives "3.5x".
     */
    public static String formatAmount(Object first, Object second) {
        return concat(first, second);
    }
}
