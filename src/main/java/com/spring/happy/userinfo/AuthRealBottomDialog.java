/*
 * Bottom popup inflated from dialog_auth_real. When the popup is created, its tvDone view is wired
 * to an AuthRealBottomDialogClickListener that is given this dialog, and callers may also register
 * an OnDoneClickListener.
 */
package com.spring.happy.userinfo;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.spring.happy.R;

import app.auth.handler.AuthRealBottomDialogClickListener;

public final class AuthRealBottomDialog extends BottomPopupView {

    public interface OnDoneClickListener {
        void onDoneClick();
    }

    public static final int REQUEST_NONE = 0;

    /**
     * Null until one of the two setters, which make the same assignment, is called; getListener
     * returns it.
     */
    public OnDoneClickListener doneListener;

    public final void setOnDoneClickListener(OnDoneClickListener l) {
        this.doneListener = l;
    }

    public final OnDoneClickListener getListener() {
        return doneListener;
    }

    public final void setListener(OnDoneClickListener listener) {
        this.doneListener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_auth_real;
    }

    @Override
    public void onCreate() {
        View view = findViewById(R.id.tvDone);
        // Throws ClassCastException if tvDone in the layout is not a TextView.
        TextView doneText = (TextView) view;
        doneText.setOnClickListener(new AuthRealBottomDialogClickListener(this));
    }

    public AuthRealBottomDialog(Context context) {
        super(context);
    }
}
