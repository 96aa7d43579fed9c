package com.spring.happy.anchor;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.lxj.xpopup.impl.BottomListPopupView;
import com.spring.happy.R;
import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.LabelBean;
import com.spring.happy.conversation.ChatVideoActivity;
import com.spring.happy.event.FollowEvent;
import com.spring.happy.widget.CustomBubbleAttachPopup;
import com.spring.happy.widget.LineWaveVoiceView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.anchor.detail.AnchorPagePresenter;
import app.anchor.detail.BaseActivity;
import app.anchor.detail.ChatBridge;
import app.anchor.detail.ChatHost;
import app.anchor.detail.DismissPopupRunnable;
import app.anchor.detail.OpenPhotoListListener;
import app.anchor.detail.PhotoViewerClickListener;
import app.anchor.detail.VideoOpenListener;
import app.anchor.detail.VideoPlayClickListener;
import app.anchor.detail.VoiceToggleClickListener;
import app.chat.room.media.AudioManager;
import app.popup.core.config.DialogConfig;

/**
 * A member's detail page, as the app opens it (extra TARGET_ID): the page of AnchorInfoActivity, with
 * what its listeners in app.anchor.detail read from it (the member's and the user's ids, the photo
 * paths, the video-chat tip) and those listeners wired in: the bubble menu (follow, block, report
 * with the report reasons' ids), the photo viewer, the album, the video list and the player.
 */
public class PersonalDetailActivity extends AnchorInfoActivity {
    /**
     * The id of the member this page shows; it is copied from targetId once super.initView() has
     * run.
     */
    public String otherId;
    public String userId;
    /** The paths of the member's photos, in the banner's order. */
    public ArrayList<String> photoList = new ArrayList<>();
    /**
     * This is the same list object as photoList, not a copy, so the refill in showAnchorDetail
     * shows through both names. Reassigning either field would split them.
     */
    public ArrayList<String> photoPaths = photoList;
    public PopupWindow tipPopup;
    public View tipAnchorView;
    public ImageView chatIcon;
    public Runnable dismissTipRunnable;
    public LineWaveVoiceView waveView;
    /** True while the voice signature is not playing (a tap flips it, then plays on false). */
    public boolean voiceEnabled = true;
    public AudioManager audioManager = AudioManager.getInstance();
    public String voicePath;
    public boolean tipShown;
    /** The member's avatar, shown by the call screen. */
    public String faceUrl;
    /**
     * Every delayed task goes through this handler so that onDestroy can drop them all in a single
     * call.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Handler getMainHandler() {
        return mainHandler;
    }

    @Override
    public void initView() {
        super.initView();
        otherId = targetId;
        // userId is "" when USERID was never saved. The tip check in showAnchorDetail then
        // compares otherId against "".
        userId = getPreference("USERID", "");
        chatIcon = findViewById(R.id.icon_chat);
        waveView = findViewById(R.id.wave_voice);
        waveView.setOnClickListener(new VoiceToggleClickListener(this));
        // The video-chat tip popup is anchored to the chat button.
        tipAnchorView = chatButton;
        dismissTipRunnable = new DismissPopupRunnable(this);
        videoTitleIcon.setOnClickListener(new VideoOpenListener(this));
        findViewById(R.id.text_photo_list).setOnClickListener(new OpenPhotoListListener(this));
        // A banner tap is passed on as a click on bannerView, carrying the tapped position.
        bannerView.setOnBannerListener((data, position) ->
                new PhotoViewerClickListener(this, position).onClick(bannerView));
    }

    /** 拉黑 does what the menu's block does; 视频聊天 asks the server for the call (申请聊天). */
    @Override
    public void onClick(View v) {
        // The order of checks matters. Block and chat are handled first, and any view other than
        // icon_back falls through to super. icon_back opens the bubble menu instead of going back.
        if (v.getId() == R.id.layout_block) {
            new ChatBridge(this).onActionSelected(1, "");
            return;
        }
        if (v.getId() == R.id.text_chat) {
            ((AnchorPagePresenter) presenter).loadChatStatus(otherId, getPreference("GENDER", "1"));
            return;
        }
        if (v.getId() != R.id.icon_back) {
            super.onClick(v);
            return;
        }
        // The menu gets the blacklisted and followed flags as they stand at this tap.
        CustomBubbleAttachPopup popup = new CustomBubbleAttachPopup(this, blacklisted, followed, new ChatBridge(this));
        DialogConfig config = new DialogConfig();
        // The menu is non-modal and attached to the back icon.
        config.modal = false;
        config.targetView = backIcon;
        popup.popupInfo = config;
        popup.show();
    }

    /** The server took the call request: the call screen rings the member. */
    @Override
    public void hideProgress() {
        Intent intent = new Intent(this, ChatVideoActivity.class);
        intent.putExtra("isSelfDial", true);
        intent.putExtra("videoCallOtherId", otherId);
        intent.putExtra("videoCallOtherFaceUrl", faceUrl);
        // The nickname is read from the view when the call screen opens.
        intent.putExtra("videoCallOtherNickname", nicknameText.getText().toString());
        intent.putExtra("videoCallShow", false);
        startActivity(intent);
    }

    /** The report reasons: the picked reason's id, name and the member go to the report page. */
    @Override
    public void showLabels(List<LabelBean.DatasBean> list) {
        // Names keep the list's order, so a picked position indexes the same entry of list in the
        // listener. An empty list gives an empty menu.
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName();
        }
        DialogConfig config = new DialogConfig();
        config.modal = true;
        BottomListPopupView popupView = new BottomListPopupView(this, 0, 0);
        popupView.data = names;
        // A value of -1 leaves every row unchecked.
        popupView.checkedPosition = -1;
        popupView.selectListener = new BaseActivity(this, list);
        popupView.popupInfo = config;
        popupView.show();
    }

    @Override
    public void showAnchorDetail(AnchorDetailBean.DatasBean anchorInfo) {
        // The list is cleared first so that a repeated load replaces the photos instead of
        // appending them. A null getPhotoVOList() throws here.
        photoList.clear();
        for (AnchorDetailBean.DatasBean.PhotoVOListBean photo : anchorInfo.getPhotoVOList()) {
            photoList.add(photo.getPhotoPath());
        }
        voicePath = anchorInfo.getVoiceSignature();
        faceUrl = anchorInfo.getPhoto();
        // The wave view is hidden when the voice signature is null or empty.
        waveView.setVisibility(TextUtils.isEmpty(voicePath) ? View.GONE : View.VISIBLE);
        super.showAnchorDetail(anchorInfo);
        List<AnchorDetailBean.DatasBean.VideoDetailVOListBean> videos = anchorInfo.getVideoDetailVOList();
        // Listeners are attached after super.showAnchorDetail, on whatever rows videoLayout holds
        // by then. The loop stops at the shorter of the rows and the videos, so any extra row or
        // video gets no listener.
        for (int i = 0; i < videoLayout.getChildCount() && i < videos.size(); i++) {
            videoLayout.getChildAt(i).findViewById(R.id.layout_play_video)
                    .setOnClickListener(new VideoPlayClickListener(this, videos.get(i).getVideoPath(), i));
        }
        // The tip is scheduled at most once per activity, never on the user's own page, and runs
        // 3000 ms later.
        if (!tipShown && !otherId.equals(userId)) {
            tipShown = true;
            mainHandler.postDelayed(new ChatHost(this), 3000L);
        }
    }

    /** A follow or unfollow is told to the other screens showing this member. */
    @Override
    public void onInfoLoaded() {
        super.onInfoLoaded();
        // This posts followed as it stands after super.onInfoLoaded() has run.
        EventBus.getDefault().post(new FollowEvent(otherId, followed));
    }

    @Override
    public void onDestroy() {
        // This drops every pending task, including the delayed tip and dismissTipRunnable, so none
        // of them runs on a destroyed activity.
        mainHandler.removeCallbacksAndMessages(null);
        // voiceEnabled is false only while the voice is playing, so the wave and the player are
        // stopped only then.
        if (!voiceEnabled) {
            waveView.reset();
            audioManager.stopPlayer();
        }
        if (tipPopup != null && tipPopup.isShowing()) {
            tipPopup.dismiss();
        }
        super.onDestroy();
    }
}
