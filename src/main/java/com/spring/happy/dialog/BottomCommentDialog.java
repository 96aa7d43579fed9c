/*
 * Shows a bottom sheet that lists comments in an expandable list with load-more paging, and hands
 * user actions to the dialog's CommentListener. Tapping a top-level comment opens a
 * BottomCommentInputDialog, and its release callback sends the typed text and that comment's id to
 * onReleaseComment. Taps that the adapter reports on comments or replies first pass a fast-click
 * check, then record the tapped positions and forward the comment id. The constructor sets up the
 * activity and an empty comments list, and onCreate builds the adapter from them. The close button
 * and the bottom bar use separate click listeners that receive this dialog.
 */
package com.spring.happy.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.spring.happy.R;
import com.spring.happy.bean.VideoCommentBean;

import java.util.ArrayList;
import java.util.List;

import app.core.util.view.click.fast.ClickUtils;
import app.popup.base.callback.DialogCallback;
import app.popup.core.config.DialogConfig;
import app.core.util.ui.screen.display.DisplayUtils;
import app.common.util.toast.ToastUtils;
import app.ui.dialog.adapter.comment.BaseConfig;
import app.dialog.listener.BottomCommentClickListener;
import app.dialog.listener.CommentDialogListener;
import app.dialog.listener.BottomPopupClickListener;

/**
 * 底部评论列表弹窗
 */
public final class BottomCommentDialog extends BottomPopupView {
    public ExpandableListView commentList;
    public Activity activity;

    public TextView commentView;
    public LinearLayout bottomLayout;
    /**
     * Click handlers index this list by group position, and each entry's sub-comment list by child
     * position.
     */
    public List<VideoCommentBean.DatasBean> comments;
    public BaseConfig commentAdapter;

    public CommentListener listener;

    public SmartRefreshLayout refreshLayout;

    public ImageView closeButton;

    /**
     * Both stay -1 until a tap sets them. Only reply taps set childPosition, so after a top-level
     * tap it may still hold an earlier reply's index.
     */
    public int groupPosition = -1;
    public int childPosition = -1;

    public interface CommentListener {
        void onRefresh();

        void onCommentClick(int groupPosition, String commentId);

        void onReply(String comment);

        void onReleaseComment(String comment, String commentId);

        void onSubCommentClick(int groupPosition, int childPosition, String commentId);
    }

    /**
     * Writes the same field as setListener, so whichever is called last wins.
     */
    public final void setOnReleaseCommentListener(CommentListener l) {
        this.listener = l;
    }

    @Override
    public void onCreate() {
        refreshLayout = this.findViewById(R.id.refresh_refresh_layout);
        commentList = this.findViewById(R.id.comment_list);
        TextView clickBt = (TextView) this.findViewById(R.id.tv_comment_count);

        commentView = this.findViewById(R.id.tv_comment_hint);
        bottomLayout = this.findViewById(R.id.ll_comment_bottom);

        closeButton = this.findViewById(R.id.iv_gift_close);
        commentAdapter = new BaseConfig(activity, comments);

        commentList.setAdapter(commentAdapter);
        commentList.setGroupIndicator(null);

        // Pull-to-refresh is turned off and only load-more stays on. Paging goes through a
        // CommentDialogListener that holds this dialog.
        if (this.refreshLayout != null) {
            SmartRefreshLayout b = refreshLayout;
            b.setEnableRefresh(false);
            b.setEnableLoadMore(true);
            b.setOnLoadMoreListener(new CommentDialogListener(
                    BottomCommentDialog.this));
        }

        this.commentList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                BottomCommentDialog bc = BottomCommentDialog.this;
                // The position is recorded before the input dialog opens, so it names the comment
                // being replied to.
                bc.groupPosition = groupPosition;
                final VideoCommentBean.DatasBean bean = bc.comments.get(groupPosition);

                // A new input dialog is built for each tap and is tied to this dialog's activity.
                final BottomCommentInputDialog dialog1 = new BottomCommentInputDialog(BottomCommentDialog.this.getActivity());
                dialog1.setOnReleaseClickListener(new BottomCommentInputDialog.ReleaseClickListener() {
                    @Override
                    public final void onReleaseClick() {
                        final BottomCommentInputDialog b = dialog1;
                        final String comment = b.getComment();
                        final CommentListener listener = BottomCommentDialog.this.getListener();
                        // With no listener set, the typed text is dropped on release.
                        if (listener != null) {
                            String s = bean.getCommentId();
                            listener.onReleaseComment(comment, s);
                        }
                    }
                });

                BottomCommentDialog.this.getActivity();
                // The input can be dismissed by back or by touching outside. Its show and dismiss
                // callbacks both run the draft-copy logic below.
                DialogConfig config = new DialogConfig();
                config.cancelable = Boolean.TRUE;
                config.dismissOnTouchOutside = true;

                config.callback = new DialogCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        BottomCommentInputDialog b = dialog1;
                        // The draft is copied into the hint view only when the input has not
                        // posted and the text is non-empty. Empty text leaves the previous hint in
                        // place.
                        if (!b.posted) {
                            String comment = b.getComment();
                            if (!TextUtils.isEmpty(comment)) {
                                if (commentView != null) {
                                    commentView.setText(comment);
                                }
                            }
                        }
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        // Keeps the typed draft in the comment dialog when the input closes.
                        onShow(popupView);
                    }
                };
                // The config is assigned straight to popupInfo, so these settings apply to this
                // show call.
                dialog1.popupInfo = config;
                dialog1.show();
                // Returning true consumes the group click, so the list does not expand or collapse
                // the group.
                return true;
            }
        });

        if (this.commentAdapter != null) {
            final BaseConfig.CommentItemListener l = new BaseConfig.CommentItemListener() {
                @Override
                public void onSubCommentClick(int groupPosition, int childPosition) {
                    // Rapid repeat taps only show a toast and change neither position.
                    if (ClickUtils.isFastClick()) {
                        ToastUtils.show("请勿频繁操作");
                    } else {
                        BottomCommentDialog b = BottomCommentDialog.this;
                        b.groupPosition = groupPosition;
                        b.childPosition = childPosition;
                        // Looks the reply up through its parent comment's sub-comment list. Both
                        // indices must be in range or get throws.
                        VideoCommentBean.DatasBean.SubCommentListBean bean = b.comments.get(groupPosition).getSubCommentList().get(childPosition);
                        String commentId = bean.getCommentId();
                        CommentListener listener = BottomCommentDialog.this.getListener();
                        if (listener != null) {
                            listener.onSubCommentClick(groupPosition, childPosition, commentId);
                        }
                    }
                }

                @Override
                public void onCommentClick(int groupPosition) {
                    if (ClickUtils.isFastClick()) {
                        ToastUtils.show("请勿频繁操作");
                    } else {
                        BottomCommentDialog b = BottomCommentDialog.this;
                        b.groupPosition = groupPosition;
                        VideoCommentBean.DatasBean bean = b.comments.get(groupPosition);
                        CommentListener listener = BottomCommentDialog.this.getListener();
                        if (listener != null) {
                            String commentId = bean.getCommentId();
                            listener.onCommentClick(groupPosition, commentId);
                        }
                    }

                }
            };
            // The adapter calls these methods back when a comment or a reply inside a row is
            // tapped.
            this.commentAdapter.listener = l;

        }


        // Closing and the bottom input bar are handled by listeners that receive this dialog
        // instance.
        if (this.closeButton != null) {
            this.closeButton.setOnClickListener(new BottomPopupClickListener(
                    BottomCommentDialog.this));
        }

        if (this.bottomLayout != null) {
            this.bottomLayout.setOnClickListener(new BottomCommentClickListener(
                    BottomCommentDialog.this));
        }
    }



    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_bottom_comment;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final void setContext(Activity activity) {
        this.activity = activity;
    }

    public final BottomCommentDialog.CommentListener getListener() {
        return this.listener;
    }

    public final void setListener(BottomCommentDialog.CommentListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMaxHeight() {
        // Caps the sheet at 60% of the screen height, truncated. For example, a 2000 px screen
        // gives 1200.
        return (int) (DisplayUtils.getScreenHeight(this.activity) * 0.6F);
    }

    /**
     * The list starts empty, so onCreate can always hand a non-null list to the adapter.
     */
    public BottomCommentDialog(Activity context) {
        super(context);
        this.activity = context;
        this.comments = new ArrayList<>();
    }

    public static final int DEFAULT_VALUE = 0;
}
