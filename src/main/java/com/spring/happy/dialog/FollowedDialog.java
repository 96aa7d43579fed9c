/*
 * Shows a positioned popup with an action text and a close image, each wired to its own click
 * listener that holds this dialog. onCreate also queues dismissTask to run 5000 ms later. The
 * Handler that queues it is created lazily through FollowedDialog$1 on the first getMHandler call,
 * which is made in onCreate or onDismiss on that calling thread. onDismiss removes dismissTask
 * from the same Handler, so a dialog closed before the five seconds pass does not have the task
 * run afterwards.
 */
package com.spring.happy.dialog;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.PositionPopupView;
import com.spring.happy.R;

import app.dialog.listener.FollowedClickListener;
import app.dialog.listener.FollowedDialogClickListener;
import app.dialog.listener.FollowedDismissRunnable;
import kotlin.Lazy;
import lib.core.util.delegate.LazyFactory;

public final class FollowedDialog extends PositionPopupView {
    public static final int ZERO_VALUE = 0;

    public TextView actionView;

    public ImageView closeImage;

    public FollowedDialog.OnFollowedListener listener;

    /**
     * The same instance is posted in onCreate, removed in onDismiss and returned by getR.
     * removeCallbacks matches by identity, so replacing this field would leave a posted task
     * unremovable.
     */
    public final Runnable dismissTask = new FollowedDismissRunnable(this);

    // Handler is created on first use
    public final Lazy handlerLazy = LazyFactory.lazy(FollowedDialog$1.INSTANCE);

    public FollowedDialog(Context context) {
        super(context);
    }

    private final Handler getMHandler() {
        return (Handler) this.handlerLazy.getValue();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_followed;
    }

    public final Runnable getR() {
        return this.dismissTask;
    }

    public final void setOnFollowedListener(FollowedDialog.OnFollowedListener l) {
        this.listener = l;
    }


    @Override
    public void onDismiss() {
        this.getMHandler().removeCallbacks(this.dismissTask);
    }

    @Override
    public void onCreate() {
        this.actionView = (TextView) this.findViewById(R.id.action_view);
        this.closeImage = (ImageView) this.findViewById(R.id.close_image);
        if (this.actionView != null) {
            this.actionView.setOnClickListener(new FollowedDialogClickListener(this));
        }

        if (this.closeImage != null) {
            this.closeImage.setOnClickListener(new FollowedClickListener(this));
        }

        // Delay is in milliseconds, so the task runs five seconds after the views are wired.
        this.getMHandler().postDelayed(this.dismissTask, 5000L);
    }

    public interface OnFollowedListener {
    }
}
