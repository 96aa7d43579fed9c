/*
 * Bottom popup that inflates the beauty panel layout and caps its height at 40% of the screen
 * height. onCreate is empty, so no views are looked up or wired here.
 */
package com.spring.happy.conversation;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;
import com.spring.happy.R;

import app.presenter.listener.progressWith.TabSelectedListener;

/**
 * description ：美颜  bottom dialog
 */
public final class BottomBeautyDialog extends BottomPopupView {


    @Override
    public int getImplLayoutId() {
        return R.layout.bottom_beauty_box;
    }


    @Override
    public void onCreate() {

    }


    @Override
    public int getMaxHeight() {
        // For example, a 2000 px tall screen gives (int)(2000 * 0.4) = 800 px.
        return (int) (TabSelectedListener.getScreenHeight(getContext()) * .4f);
    }

    public BottomBeautyDialog(Context context) {
        super(context);
    }

}
