/*
 * Bottom input sheet where the user types a comment. getComment reads the EditText text on each
 * call. onShow wires the send icon to a CommentSubmitListener, and onCreate adds a global layout
 * listener to the EditText. BottomCommentDialog reads the public posted flag to decide whether to
 * keep the draft.
 */
package com.spring.happy.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;

import com.lxj.xpopup.core.BottomPopupView;
import com.spring.happy.R;

import app.dialog.listener.CommentSubmitListener;
import app.dialog.listener.CommentLayoutListener;

/**
 * 发布评论
 */
public final class BottomCommentInputDialog extends BottomPopupView {
    public boolean posted;
    public boolean enabled;
    public Activity activity;
    public ReleaseClickListener listener;

    public static final int DEFAULT_VALUE = 0;

    public interface ReleaseClickListener {
        void onReleaseClick();
    }

    /**
     * Returns the live text of the edit box each time it is called, not a stored copy.
     */
    public final String getComment() {
        View v = this.findViewById(R.id.edit_content);
        return ((EditText) v).getText().toString();
    }

    public final Activity getActivity() {
        return this.activity;
    }
    public final void setContext(Activity activity) {
        this.activity = activity;
    }

    public final ReleaseClickListener getListener() {
        return this.listener;
    }
    public final void setListener(ReleaseClickListener releaseClickListener) {
        this.listener = releaseClickListener; }


    /**
     * Writes the same field as setListener, so the last setter called decides which callback runs.
     */
    public final void setOnReleaseClickListener(BottomCommentInputDialog.ReleaseClickListener l) {
        this.listener = l;
    }

    /**
     * A new submit listener is attached every time the sheet is shown, replacing the previous one.
     */
    @Override
    public void onShow() {
        ((ImageView) this.findViewById(R.id.iv_comment_send)).setOnClickListener(new CommentSubmitListener(this));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_bottom_comment_input;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onCreate() {
        EditText editText = findViewById(R.id.edit_content);
        ViewTreeObserver observer = editText.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new CommentLayoutListener(this));
    }

    public BottomCommentInputDialog(Activity context) {
        super(context);
        activity = context;
    }
}
