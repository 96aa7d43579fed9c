package com.spring.happy;

import com.spring.happy.dialog.HelloDialog;

/** MainActivity's listener on its greeting popup (HelloDialog and HelloClickListener reach the hub through it). */
public final class MainActivity$3 implements HelloDialog.SayHelloListener {
    /**
     * The hub this popup's clicks act on, fixed at construction.
     */
    public final MainActivity this$0;

    public MainActivity$3(MainActivity mainActivity) {
        this.this$0 = mainActivity;
    }
}
