package runtime;

import kotlin.Unit;

/**
 * Kotlin's Unit under the name Status: INSTANCE is kotlin.Unit.INSTANCE.
 */
public final class Status {

    /**
     * The very object Unit.INSTANCE, so identity comparisons with either hold.
     */
    public static final Unit INSTANCE = Unit.INSTANCE;

    private Status() {
    }
}
