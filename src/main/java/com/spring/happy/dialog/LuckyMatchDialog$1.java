/*
 * Supplies a single shared producer whose invoke creates a fresh android.os.Handler;
 * LuckyMatchDialog uses it to build its handler lazily, on first use.
 */
package com.spring.happy.dialog;

import android.os.Handler;

import runtime.support.function.Producer;
import runtime.support.internal.FunctionBase;

public final class LuckyMatchDialog$1 extends FunctionBase implements Producer {
    public static final LuckyMatchDialog$1 INSTANCE = new LuckyMatchDialog$1();

    public LuckyMatchDialog$1() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Handler with no arguments binds to the Looper of the calling thread, so the handler
        // belongs to whichever thread first reads the lazy value.
        return new Handler();
    }
}
