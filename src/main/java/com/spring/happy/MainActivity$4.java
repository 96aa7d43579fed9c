package com.spring.happy;

import com.spring.happy.dialog.SignInDialog;

/** MainActivity's listener on its sign-in popup (SignInClickListener reaches the hub through it). */
public final class MainActivity$4 implements SignInDialog.OnSignInListener {
    /**
     * The hub this popup's clicks act on, fixed at construction.
     */
    public final MainActivity mainActivity;

    public MainActivity$4(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
