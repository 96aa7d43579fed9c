/*
 * Shows a centered notice with a fixed layout, optional head, title and message texts, and confirm
 * and cancel buttons. onCreate binds the text views first, then runs the create-view callback, and
 * only then attaches click listeners that are given this dialog. The text and color setters write
 * only to views that are already bound, so calls made before onCreate have no effect. Each text
 * setter also ignores an empty string.
 */
package com.spring.happy.dialog;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

import com.spring.happy.R;
import java.util.Objects;

import app.dialog.listener.DialogListener;
import app.dialog.listener.NoticeConfirmClickListener;
import app.dialog.listener.NoticeCancelClickListener;

public final class NoticeDialog extends CenterPopupView {
  public static final int DEFAULT_VALUE = 0;

  public LinearLayout container;
  public DialogListener listener;
  public TextView okView;
  public TextView cancelView;
  public TextView headView;
  public TextView titleView;
  public TextView descView;
  public NoticeDialog.NoticeCreateViewListener createViewListener;

  public final LinearLayout getContainer() {
    LinearLayout layout = this.container;
    // Throws NullPointerException if onCreate has not run yet or if the layout has no ll_container
    // view.
    Objects.requireNonNull(layout);
    return layout;
  }

  public final DialogListener getListener() {
    return this.listener;
  }

  public final void setListener(DialogListener listener) {
    this.listener = listener;
  }

  public final void setDescColor(int color) {
    if (this.descView != null) {
      this.descView.setTextColor(color);
    }

  }

  @Override
  public int getImplLayoutId() {
      return R.layout.dialog_notice;
  }

  /**
   * A null str throws on length(), and an empty one leaves the head unchanged. Only this setter
   * and setOKText call invalidate after writing.
   */
  public final void setHeadTitle(String str) {
    if (!(str.length() == 0)) {
      if (this.headView != null) {
        this.headView.setText(str);
      }

      this.invalidate();
    }
  }

  public final void setTitleText(String str) {
    if (!(str.length() == 0)) {
      if (this.titleView != null) {
        this.titleView.setText(str);
      }

    }
  }

  /**
   * Unlike the text setters, the color setters apply any value, because there is no empty check
   * for an int.
   */
  public final void setTitleColor(int color) {
    if (this.titleView != null) {
      this.titleView.setTextColor(color);
    }

  }

  public final void setDescText(String str) {
    if (!(str.length() == 0)) {
      if (this.descView != null) {
        this.descView.setText(str);
      }

    }
  }

  public final void setOKText(String str) {
    if (!(str.length() == 0)) {
      if (this.okView != null) {
        this.okView.setText(str);
      }

      this.invalidate();
    }
  }

  public final void setCancelText(String str) {
    if (!(str.length() == 0)) {
      if (this.cancelView != null) {
        this.cancelView.setText(str);
      }

    }
  }

  public final void setOnCreateViewListener(NoticeDialog.NoticeCreateViewListener l) {
    this.createViewListener = l;
  }

  // Binds the popup's views once its content is inflated
  @Override
  public void onCreate() {
    this.container = this.findViewById(R.id.ll_container);
    this.okView = this.findViewById(R.id.tv_sure);
    this.cancelView = this.findViewById(R.id.tv_cancel);
    this.headView = this.findViewById(R.id.tv_head);
    this.titleView = this.findViewById(R.id.tvTitle);
    this.descView = this.findViewById(R.id.tv_message);
    // The callback runs once every view is bound, so it can call the text and color setters. It
    // runs before the buttons get their click listeners.
    if (this.createViewListener != null) {
      this.createViewListener.onCreateView();
    }

    if (this.okView != null) {
      this.okView.setOnClickListener(new NoticeConfirmClickListener(this));
    }

    if (this.cancelView != null) {
      this.cancelView.setOnClickListener(new NoticeCancelClickListener(this));
    }

  }

  /**
   * The listener is kept for getListener and can be replaced with setListener. The button click
   * listeners are built from the dialog, not from this argument.
   */
  public NoticeDialog(Context context, DialogListener listener) {
    super(context);
    this.listener = listener;
  }

  public interface NoticeCreateViewListener {
    void onCreateView();
  }
}
