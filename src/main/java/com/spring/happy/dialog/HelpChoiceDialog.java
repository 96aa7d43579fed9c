/*
 * Shows a centered popup whose title and button labels can be overridden and whose four clickable
 * views each get a listener built around this dialog. onCreate looks up the views from
 * dialog_help_choice_layout, then runs the optional OnCreateViewCallback, then attaches the click
 * listeners. The text setters write only to views that onCreate has already found. Called earlier
 * they see null fields and do nothing, so they belong inside that callback or after it. The
 * OnValueListener is only stored here and handed out through getListener.
 */
package com.spring.happy.dialog;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.spring.happy.R;

import app.dialog.listener.HelpChoiceClickListener;
import app.dialog.listener.OnValueListener;
import app.dialog.listener.HelpChoiceColorClickListener;
import app.dialog.listener.HelpChoiceSubmitListener;
import app.dialog.listener.HelpChoiceDismissListener;
import runtime.internal.checks.NullChecks;

/**
 * 该对话框用于设置一些常用的参数
 * 接受的参数有：
 * 1、标题
 * 2、确定按钮文字
 * 3、取消按钮文字
 */
public final class HelpChoiceDialog extends CenterPopupView {

    public static final int DEFAULT_FLAG = 0;

    public TextView titleView;
    public TextView okButton;
    public TextView cancelButton;
    public TextView thirdButton;
    public TextView extraButton;
    public LinearLayout container;

    public OnValueListener listener;

    public OnCreateViewCallback onCreateViewCallback;
    public int selectedIndex;

    public HelpChoiceDialog(Context context) {
        super(context);
    }

    public final void setHeadTitle(String str) {
        NullChecks.checkNotNullParameter(str, "str");
        // An empty string keeps the text the layout already shows, so setHeadTitle("") leaves the
        // default title in place.
        if (str.length() == 0) {
            return;
        }
        if (titleView != null) {
            titleView.setText(str);
        }
    }

    public final void setCancelText(String str) {
        NullChecks.checkNotNullParameter(str, "str");
        if (str.length() == 0) {
            return;
        }
        if (cancelButton != null) {
            cancelButton.setText(str);
        }
    }

    public final void setOKText(String str) {
        NullChecks.checkNotNullParameter(str, "str");
        if (str.length() == 0) {
            return;
        }
        if (okButton != null) {
            okButton.setText(str);
        }
    }

    /**
     * Unlike setOnCreateViewListener, this accepts null, which clears any listener set before.
     */
    public final void setListener(OnValueListener listener) {
        this.listener = listener;
    }

    public final void setOnCreateViewListener(OnCreateViewCallback l) {
        NullChecks.checkNotNullParameter(l, "l");
        this.onCreateViewCallback = l;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_help_choice_layout;
    }

    public final LinearLayout getContainer() {
        LinearLayout linearLayout = this.container;
        // Fails the NullChecks check rather than returning null when onCreate has not run yet or
        // the layout has no llCenter view.
        NullChecks.checkNotNull(linearLayout);
        return linearLayout;
    }

    public final OnValueListener getListener() {
        return this.listener;
    }

    @Override
    public void onCreate() {
        container = findViewById(R.id.llCenter);
        okButton = findViewById(R.id.tvSubmit);
        cancelButton = findViewById(R.id.tvCancel);
        titleView = findViewById(R.id.tvTitle);
        thirdButton = findViewById(R.id.help_choice_cv_third);
        extraButton = findViewById(R.id.help_choice_cv_2);

        // Runs after every view lookup, so setters called from here reach real views, but before
        // any click listener is attached.
        if (onCreateViewCallback != null) {
            onCreateViewCallback.onCreateView();
        }

        // Each guard lets a layout that lacks one of these ids still open, with that view left
        // without a listener.
        if (okButton != null) {
            okButton.setOnClickListener(new HelpChoiceSubmitListener(this));
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new HelpChoiceDismissListener(this));
        }
        if (thirdButton != null) {
            thirdButton.setOnClickListener(new HelpChoiceColorClickListener(this));
        }
        if (extraButton != null) {
            extraButton.setOnClickListener(new HelpChoiceClickListener(this));
        }
    }

    /**
     * Set through setOnCreateViewListener and called once per onCreate, between view lookup and
     * listener setup.
     */
    public interface OnCreateViewCallback {
        void onCreateView();
    }
}
