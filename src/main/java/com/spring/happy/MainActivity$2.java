package com.spring.happy;

import com.spring.happy.dialog.NewGiftDialog;

/** MainActivity's listener on its newcomer-gift popup (NewGiftClickListener reaches the hub through it). */
public final class MainActivity$2 implements NewGiftDialog.NewGiftListener {
    /**
     * The hub this popup's clicks act on, fixed at construction.
     */
    public final MainActivity mainActivity;

    public MainActivity$2(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
