package com.spring.happy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.R;

import app.image.loader.DialogViewBinder;

public class MsgItemView extends ConstraintLayout {
    public Context context;

    public String nickname;
    public String avatarUrl;
    public int defaultAvatarRes;
    public String lastMsg;
    public String msgCount;
    public String msgTime;

    public TextView nicknameView;
    public TextView lastMsgView;
    public RoundedImageView avatarView;
    public TextView countView;
    public TextView timeView;

    public boolean showMsgCount = false;//是否显示消息数

    public MsgItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        // Attribute indices follow the MsgItemView styleable order; the avatar default is read as
        // a plain int resource id.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MsgItemView);
        if (typedArray != null) {
            defaultAvatarRes = typedArray.getInt(1, R.drawable.img_avatar_holder_2);
            avatarUrl = typedArray.getString(5);
            nickname = typedArray.getString(4);
            lastMsg = typedArray.getString(0);
            msgTime = typedArray.getString(6);
            msgCount = typedArray.getString(2);
            showMsgCount = typedArray.getBoolean(3, false);
            typedArray.recycle();
        }

        // Inflated without a parent, so layout params from the item layout root are not applied
        // before addView.
        View layoutView = LayoutInflater.from(context).inflate(R.layout.item_recent_chat,null);

        avatarView = layoutView.findViewById(R.id.imageViewAvatar);
        nicknameView = layoutView.findViewById(R.id.textViewNickname);
        timeView = layoutView.findViewById(R.id.textViewTime);
        lastMsgView = layoutView.findViewById(R.id.textViewLastMsg);
        countView = layoutView.findViewById(R.id.textViewCount);

        // With no avatar URL the local resource is loaded, otherwise the remote image, both with
        // the same placeholder.
        if (TextUtils.isEmpty(avatarUrl))DialogViewBinder.getInstance(context).loadResource(defaultAvatarRes).placeholder(R.drawable.img_avatar_holder_2).into(avatarView);
        else DialogViewBinder.getInstance(context).loadUrl(avatarUrl).placeholder(R.drawable.img_avatar_holder_2).into(avatarView);

        nicknameView.setText(nickname);
        timeView.setText(msgTime);
        lastMsgView.setText(lastMsg);
        countView.setText(msgCount);

        // The count view stays hidden unless showMsgCount is set, even when a count string is
        // given.
        countView.setVisibility(showMsgCount?VISIBLE:GONE);

        addView(layoutView);
    }

    public void setLastMsg(String msg){
        lastMsgView.setText(msg);
    }

    /**
     * The setters update only the views, not the stored fields read in the constructor.
     */
    public void setLocalAvatarUrl(int resId){
        DialogViewBinder.getInstance(context).loadResource(resId).placeholder(R.drawable.img_avatar_holder_2).into(avatarView);
    }

    public void setMsgCount(String count){
        countView.setText(count);
    }

    public void setMsgTime(String time){
        timeView.setText(time);
    }

    public void setRemoteAvatarUrl(String url){
        DialogViewBinder.getInstance(context).loadUrl(url).placeholder(R.drawable.img_avatar_holder_2).into(avatarView);
    }

    public void setShowMsgCount(boolean isShow){
        countView.setVisibility(isShow?VISIBLE:GONE);
    }
}
