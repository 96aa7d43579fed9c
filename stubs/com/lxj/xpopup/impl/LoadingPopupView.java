// Stand-in for XPopup's LoadingPopupView (com.lxj.xpopup.impl): a spinner with a title under it in
// the middle of the screen; the title row is hidden while the title is empty.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    private final int layoutId;
    public CharSequence title;
    public TextView tv_title;

    /** layoutId: a layout holding a TextView with the id tv_title, or 0 for the built-in one. */
    public LoadingPopupView(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @Override
    public int getImplLayoutId() {
        return layoutId;
    }

    @Override
    public void onCreate() {
        if (layoutId != 0) {
            tv_title = findViewById(getResources().getIdentifier("tv_title", "id", getContext().getPackageName()));
        } else {
            int pad = (int) (20 * getResources().getDisplayMetrics().density);
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xCC333333);
            bg.setCornerRadius(pad / 2f);
            box.setBackground(bg);
            box.addView(new ProgressBar(getContext()));
            tv_title = new TextView(getContext());
            tv_title.setTextColor(Color.WHITE);
            tv_title.setPadding(0, pad / 2, 0, 0);
            box.addView(tv_title);
            addView(box);
        }
        setTitle(title);
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        if (tv_title != null) {
            tv_title.setText(title);
            tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
        return this;
    }
}
