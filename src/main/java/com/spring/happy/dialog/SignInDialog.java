/*
 * Shows a centered sign-in popup using a layout chosen by the caller. onCreate caches the
 * container, reward, title, confirm, done and icon views in fields. It wires the close icon to
 * SignInCloseClickListener and, if the layout has one, the confirm area to SignInClickListener,
 * both built from this dialog. The listener and the hasSigned flag are stored here but never read
 * by this class.
 */
package com.spring.happy.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lxj.xpopup.core.CenterPopupView;
import com.spring.happy.R;

import app.dialog.listener.SignInCloseClickListener;
import app.dialog.listener.SignInClickListener;

public final class SignInDialog extends CenterPopupView {
    public static final int DEFAULT_VALUE = 0;
    public OnSignInListener listener;
    /**
     * These view fields stay null until onCreate runs. Any field whose id the layout lacks stays
     * null afterwards too.
     */
    public ConstraintLayout rootLayout;
    public LinearLayout rewardLayout;

    public TextView titleView;
    public LinearLayout confirmLayout;
    public TextView doneView;
    public ImageView iconView;
    public int layoutId;
    public boolean hasSigned;

    @Override
    public void onCreate() {
        this.rootLayout = (ConstraintLayout) findViewById(R.id.clContainer);
        this.rewardLayout = (LinearLayout) findViewById(R.id.llReward);
        this.titleView = (TextView) findViewById(R.id.tvTitle);
        this.confirmLayout = (LinearLayout) findViewById(R.id.llConfirm);
        this.doneView = (TextView) findViewById(R.id.tvDone);
        this.iconView = (ImageView) findViewById(R.id.iv_icon);
        ((ImageView) findViewById(R.id.iv_close)).setOnClickListener(new SignInCloseClickListener(this));
        // The close icon is used without a check and must exist in the layout, while the confirm
        // area is optional.
        if (this.confirmLayout != null) {
            this.confirmLayout.setOnClickListener(new SignInClickListener(this));
        }
    }


    public final void setOnSignInListener(OnSignInListener onSignInListener) {
        this.listener = onSignInListener;
    }

    public final int getLayoutID() {
        return this.layoutId;
    }

    public final void setLayoutID(int layoutId) {
        this.layoutId = layoutId;
    }

    public final void setDoneText(String str) {
        // Calls made before onCreate, or with a layout that has no tvDone, are ignored because
        // doneView is still null.
        if (this.doneView != null) {
            this.doneView.setText(str);
        }

    }

    @Override
    public int getImplLayoutId() {
        return this.layoutId;
    }

    /**
     * layoutId is only stored here; the popup inflates it later through getImplLayoutId.
     */
    public SignInDialog(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    public final void setHasSigned(boolean hasSigned) {
        this.hasSigned = hasSigned;
    }


    /**
     * Declares no methods, so it carries no callbacks. An instance is only kept in the listener
     * field.
     */
    public interface OnSignInListener {
    }
}
