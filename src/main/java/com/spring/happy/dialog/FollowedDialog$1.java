/*
 * Supplies the Handler for FollowedDialog's lazy delegate. The no-argument Handler binds to the
 * Looper of whichever thread calls invoke.
 */
package com.spring.happy.dialog;

import android.os.Handler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Creates the handler used by FollowedDialog. */
public final class FollowedDialog$1 extends Lambda implements Function0 {
    public static final FollowedDialog$1 INSTANCE = new FollowedDialog$1();

    @Override
    public Object invoke() {
        return new Handler();
    }

    public FollowedDialog$1() {
        super(0);
    }
}
