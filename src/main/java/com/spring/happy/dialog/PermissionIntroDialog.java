/*
 * Shows a centered permission prompt whose layout id is given at construction. onCreate binds the
 * container and runs the optional create-view callback. It then wires the confirm and cancel
 * buttons to listener objects that are given this dialog, and sets the head text last.
 */
package com.spring.happy.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

import com.spring.happy.R;
import java.util.Objects;

import app.dialog.listener.DialogListener;
import app.dialog.listener.PermissionConfirmClickListener;
import app.dialog.listener.PermissionCancelClickListener;

public final class PermissionIntroDialog extends CenterPopupView {
  public static final int DEFAULT_VALUE = 0;

  public int layoutId;
  public DialogListener listener;
  public LinearLayout container;
  public PermissionIntroDialog.PermissionCreateViewListener createViewListener;

  public final int getLayoutID() {
    return this.layoutId;
  }

  public final void setLayoutID(int value) {
    this.layoutId = value;
  }

  @Override
  public int getImplLayoutId() {
    return this.layoutId;
  }

  public final DialogListener getListener() {
    return this.listener;
  }

  public final void setListener(DialogListener listener) {
    this.listener = listener;
  }

  public final LinearLayout getContainer() {
    LinearLayout layout = this.container;
    // Throws NullPointerException before onCreate or when the layout lacks ll_container.
    Objects.requireNonNull(layout);
    return layout;
  }

  public final void setOnCreateViewListener(PermissionIntroDialog.PermissionCreateViewListener l) {
    this.createViewListener = l;
  }

  // Binds the popup's views once its content is inflated
  @Override
  public void onCreate() {
    this.container = (LinearLayout)this.findViewById(R.id.ll_container);
    if (this.createViewListener != null) {
      this.createViewListener.onCreateView();
    }

    // tv_sure, tv_cancel and tv_head are used without null checks, so any layout id passed in must
    // contain all three as TextViews.
    View view = this.findViewById(R.id.tv_sure);
    TextView okView = (TextView)view;
    view = this.findViewById(R.id.tv_cancel);
    TextView cancelView = (TextView)view;
    okView.setOnClickListener(new PermissionConfirmClickListener(this));
    cancelView.setOnClickListener(new PermissionCancelClickListener(this));
    view = this.findViewById(R.id.tv_head);
    TextView tv = (TextView)view;
    // The head label depends only on whether a listener is set. It is written after the callback,
    // so any head text set there is overwritten.
    tv.setText(this.listener == null ? "权限申请提示" : "权限申请说明");
  }

  /**
   * layoutId is returned by getImplLayoutId as the content layout. The listener picks the head
   * label in onCreate.
   */
  public PermissionIntroDialog(Context context, int layoutId, DialogListener listener) {
    super(context);
    this.layoutId = layoutId;
    this.listener = listener;
  }

  public interface PermissionCreateViewListener {
    void onCreateView();
  }
}
