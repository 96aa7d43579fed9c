/*
 * Bubble popup attached to another view that offers four actions: follow or unfollow, block or
 * unblock, report and share. The constructor stores the current blocked and following states plus
 * an AppConfig callback. onCreate uses those states to label the follow and block entries and
 * routes all four entries to onClick. onClick turns the tapped entry into an action code from 0 to
 * 3 for the callback and then closes the popup.
 */
package com.spring.happy.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.spring.happy.R;

import lib.ui.popup.callback.AppConfig;

public class CustomBubbleAttachPopup extends BubbleAttachPopupView implements View.OnClickListener {

    public AppConfig listener;

    public boolean following, blocked;
    /**
     * The two flags are read in onCreate to pick labels, so they must be set before the popup is
     * built; listener may be null, in which case taps only dismiss.
     */
    public CustomBubbleAttachPopup(Context context, boolean isBlocked, boolean isFollowing, AppConfig listener) {//blocklist,followinglist
        super(context);
        this.listener = listener;
        following = isFollowing;
        blocked = isBlocked;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.custom_bubble_attach_popup;
    }

    @Override
    public void onCreate() {
        TextView textViewFollow = findViewById(R.id.textViewFollow);
        TextView textViewBlock = findViewById(R.id.textViewBlock);
        TextView textViewReport = findViewById(R.id.textViewReport);
        TextView textViewShare = findViewById(R.id.textViewShare);

        // A true flag shows the undo label (unblock or unfollow); false shows the plain action.
        textViewBlock.setText(blocked?"解除拉黑":"拉黑");
        textViewFollow.setText(following ? "取消关注" : "关注");

        textViewFollow.setOnClickListener(this);
        textViewBlock.setOnClickListener(this);
        textViewReport.setOnClickListener(this);
        textViewShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Action codes passed to the callback are 0 for follow, 1 for block, 2 for report and 3
        // for share; only report and share also pass a label text.
        switch (v.getId()){
            case R.id.textViewFollow:
                if (listener!=null){
                    listener.onAction(0,"");
                }
                break;
            case R.id.textViewBlock:
                if (listener!=null){
                    listener.onAction(1,"");
                }
                break;
            case R.id.textViewReport:
                if (listener!=null){
                    listener.onAction(2,"举报");
                }
                break;
            case R.id.textViewShare:
                if (listener!=null){
                    listener.onAction(3,"分享");
                }
                break;
        }
        // Runs after every click, whether or not a listener is set, so the popup always closes
        // after one choice.
        dismiss();
    }
}
