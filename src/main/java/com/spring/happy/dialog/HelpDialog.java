/*
 * Shows a centered popup with a title, a description and a confirm button, built from the
 * dialog_help layout. onCreate looks up the title, description, confirm and container views, runs
 * the optional OnCreateViewCallback, then gives the confirm button a click listener built around
 * this dialog. The text and color setters only change views that onCreate has found, so before
 * that they have no effect. The DialogListener comes in through the constructor, can be replaced
 * later, and is exposed through getListener.
 */
package com.spring.happy.dialog;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.spring.happy.R;

import app.dialog.listener.HelpDialogClickListener;
import app.dialog.listener.DialogListener;
import runtime.internal.checks.NullChecks;

/**
 * Description HelpDialog
 * 该对话框用于设置一些常用的参数
 * 接受的参数有：
 * 1、标题
 * 2、描述
 * 3、确定callback方法
 */
public final class HelpDialog extends CenterPopupView {

    public static final int DEFAULT_FLAG = 0;

    public TextView titleView;
    public TextView descView;
    public TextView okButton;

    public LinearLayout container;

    public OnCreateViewCallback onCreateViewCallback;
    public DialogListener listener;

    /**
     * The listener may be null; only the context is checked.
     */
    public HelpDialog(Context context, DialogListener listener) {
        super(context);
        NullChecks.checkNotNullParameter(context, "context");
        this.listener = listener;
    }

    public final void setHeadTitle(String str) {
        NullChecks.checkNotNullParameter(str, "str");
        // An empty string keeps the layout's own text, so setHeadTitle("") leaves the default
        // title shown.
        if (str.length() == 0) {
            return;
        }
        if (titleView != null) {
            titleView.setText(str);
        }
    }

    public final void setDescText(String str) {
        NullChecks.checkNotNullParameter(str, "str");
        if (str.length() == 0) {
            return;
        }
        if (descView != null) {
            descView.setText(str);
        }
    }

    public final void setCancelText(String str) {
        NullChecks.checkNotNullParameter(str, "str");
        if (str.length() == 0) {
            return;
        }
        // The cancel view has no field and is looked up on each call, twice here. This works only
        // after the layout is inflated, and does nothing if the layout has no tvCancel.
        if (findViewById(R.id.tvCancel) != null) {
            TextView cancelView = findViewById(R.id.tvCancel);
            cancelView.setText(str);
        }
    }

    /**
     * Unlike the text setters there is no value to skip, so any int color, including 0, is applied
     * once descView is bound.
     */
    public final void setDescColor(int color) {
        if (descView != null) {
            descView.setTextColor(color);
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

    public final void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public final void setOnCreateViewListener(OnCreateViewCallback l) {
        NullChecks.checkNotNullParameter(l, "l");
        this.onCreateViewCallback = l;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_help;
    }

    public final LinearLayout getContainer() {
        LinearLayout linearLayout = this.container;
        // Fails the NullChecks check instead of returning null when called before onCreate or when
        // llCenter is missing.
        NullChecks.checkNotNull(linearLayout);
        return linearLayout;
    }

    public final DialogListener getListener() {
        return this.listener;
    }

    @Override
    public void onCreate() {
        container = findViewById(R.id.llCenter);
        okButton = findViewById(R.id.tvSubmit);
        titleView = findViewById(R.id.tvTitle);
        descView = findViewById(R.id.tvContent);

        // Called after the views are found, so setHeadTitle and setDescText called from here take
        // effect.
        if (onCreateViewCallback != null) {
            onCreateViewCallback.onCreateView();
        }

        if (okButton != null) {
            okButton.setOnClickListener(new HelpDialogClickListener(this));
        }
    }

    public interface OnCreateViewCallback {
        // 弹窗创建时调用，用于填充标题和描述文字
        void onCreateView();
    }
}
