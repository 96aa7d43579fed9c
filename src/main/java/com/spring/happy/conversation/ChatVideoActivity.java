/*
 * Runs one side of a one-to-one video call: it reads the peer's id, avatar and nickname from the
 * launching intent (falling back to saved preferences), shows a waiting screen and loops an
 * incoming ring. In normal mode it prepares the TRTC engine, the small/full video window layout
 * and the beauty panel, then joins a TRTC room once a room id arrives through JoinRoomEvent or
 * showToast2. In preview mode (videoCallShow) no engine is created and the screen closes itself
 * after a fixed delay. Presenter callbacks, EventBus subscribers, TRTC failures and the timeout
 * all end in exitCall, which tears down TRTC, plays the hang-up sound and leaves the screen.
 * onDestroy cancels the timers, clears the shared sound player and restores the global AppConfig
 * flags.
 */
package com.spring.happy.conversation;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.lxj.xpopup.core.BasePopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.spring.happy.R;
import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.BeautyConfigBean;
import com.spring.happy.bean.ChatGiftBean;
import com.spring.happy.bean.CommonBean;
import com.spring.happy.bean.LiveApplyChatBean;
import com.spring.happy.conversation.beauty.model.BeautyInfo;
import com.spring.happy.event.BaseChatEvent;
import com.spring.happy.event.CallRequestCancelEvent;
import com.spring.happy.event.GiftSendEvent;
import com.spring.happy.event.GiftSendSuccessEvent;
import com.spring.happy.event.JoinRoomEvent;
import com.spring.happy.event.NeedChargeEvent;
import com.spring.happy.event.RoomClosedEvent;
import com.spring.happy.conversation.ChatVideoActivity$1;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import app.common.util.helper.PrefsStore;
import app.common.util.toast.ToastUtil;
import app.display.metrics.unit.DensityUtil;
import app.image.loader.ImageLoader;
import app.image.loader.request.ImageOptions;
import app.permission.request.PermissionCallback;
import app.permission.request.PermissionRequester;
import app.popup.core.options.PopupOptions;
import app.svga.callback.SvgaPlayerCallback;
import app.ui.core.base.BaseActivity;
import app.ui.base.BasePresenter;
import app.chat.adapter.AnchorDetailCallback2;
import app.chat.adapter.DurationTimerTask;
import app.chat.adapter.UserInfoCallback;
import app.chat.adapter.MessageHelper;
import app.chat.adapter.ChatPresenter;
import app.ui.main.call.FollowObserver;
import app.chat.adapter.ChatGiftForwardCallback;
import app.chat.adapter.MessageSendCallback;
import app.chat.adapter.ShowGiftCallback;
import app.chat.adapter.ChatLoadTask;
import app.chat.adapter.ChatView;
import app.chat.adapter.PreviewDragListener;
import app.chat.adapter.GestureTouchListener;
import app.chat.adapter.WalletNavigator;
import app.chat.adapter.VideoDragListener;
import app.chat.adapter.GestureTouchListener2;
import app.ui.main.call.beauty.panel.DialogViewBinder;
import app.dialog.listener.DialogListener;
import app.net.client.RetrofitClient;
import app.core.config.AppConfig;
import app.chat.room.media.RoundOutlineProvider;
import app.chat.room.media.SoundPlayer;
import app.base.lib.tool.common.util.CommonUtils;
import org.greenrobot.eventbus.Subscribe;
import image.transform.filter.blur.BlurTransform;
import net.http.core.result.HttpResult;

/**
 * 视频聊天界面
 */
public class ChatVideoActivity extends BaseActivity implements ChatView, View.OnClickListener {

    // TRTC 应用 ID（正式环境 / 测试环境）
    private static final int TRTC_SDK_APP_ID_PRODUCT = 0;
    private static final int TRTC_SDK_APP_ID_TEST = 0;

    /**
     * Read from the USERID preference in initView; used as the TRTC userId and as the MID
     * parameter in cancel and follow requests.
     */
    public String selfUserId;
    public String otherUserId;

    /**
     * True when this side placed the call: it shows callingLayout instead of connectingLayout at
     * start, and a successful onEnterRoom then switches straight to the connected layout.
     */
    public boolean selfDial;

    /**
     * Read from the SIGNATURE preference and passed unchanged as TRTCParams.userSig when entering
     * the room.
     */
    public String userSig;
    /**
     * Set either from JoinRoomEvent or by parsing the string given to showToast2, and later sent
     * as text in the stop-chat request.
     */
    public int roomId;
    /**
     * Stays null in preview mode (videoCallShow), because initView only creates the engine in the
     * other branch; exitCall checks for null before tearing it down.
     */
    public TRTCCloud trtcCloud;

    public LinearLayout connectedLayout;
    public LinearLayout waitingLayout;

    public RoundedImageView avatarSmall;
    public RoundedImageView avatarLarge;

    public TextView nicknameText;
    public TextView nicknameTextAlt;
    public TextView statusText;
    public String otherFaceUrl;
    public String otherNickname;

    public RelativeLayout videoContainer;

    public TXCloudVideoView localVideoView;
    public TXCloudVideoView remoteVideoView;
    public ImageView blurBackground;
    public ImageView acceptButton;
    public ImageView likeButton;
    public ImageView followButton;
    public ImageView cameraButton;
    public ImageView micButton;
    public ImageView giftButton;
    public ImageView beautyButton;
    public LinearLayout moreButtonLayout;
    public LinearLayout remoteVideoLayout;

    /**
     * The two shared layout objects that swapVideoViews hands back and forth between
     * localVideoView and remoteVideoView, so at any time one view is small and the other fills the
     * container.
     */
    public RelativeLayout.LayoutParams smallLayoutParams;
    public RelativeLayout.LayoutParams fullLayoutParams;

    /**
     * Size and margins of the small window, computed in initView only when videoCallShow is false.
     */
    public int smallWidth;
    public int smallHeight;
    public int marginSmall;
    public int marginTop;
    public int marginLarge;


    /**
     * True while the local preview fills the container and the remote video sits in the small
     * window; onClick uses it to ignore taps on the full-size view.
     */
    public boolean localFullScreen = true;

    /**
     * Tracks whether local audio capture is running; the mic button flips it and starts or stops
     * capture accordingly.
     */
    public boolean micOn = true;
    /**
     * Set true once remote video becomes available and false when the room is exited; the
     * iv_call_like handler uses it to choose between stopping a running chat and cancelling a
     * pending one.
     */
    public boolean isConnected = false;

    public SVGAImageView giftEffectView;
    /**
     * Replaced by showGifts; showTabTitle indexes it with the dialog's selected position, so it
     * must match the list shown in the gift dialog.
     */
    public List<ChatGiftBean.Data> giftList = new ArrayList<>();
    /**
     * Balance string from showAnchorDetail, "0" when the detail is null; handed to a new gift
     * dialog each time one opens.
     */
    public String moneyBalance;
    public DialogViewBinder beautyPanel;
    /**
     * Filter selected in the beauty panel; it stays 1 unless a saved BEAUTY_CONFIG supplies the
     * filter index of its second tab.
     */
    public int beautyFilterIndex = 1;

    public LinearLayout toolbarLayout;
    public ConstraintLayout callingLayout;
    public ConstraintLayout connectingLayout;
    public BottomGiftDialog giftDialog;
    /**
     * Runs a ChatLoadTask right after the room is entered and every 10 s after that; cancelled in
     * onDestroy.
     */
    public Timer heartbeatTimer;
    /**
     * Runs a DurationTimerTask once per second from the moment remote video appears; it is
     * recreated, never stacked, if video becomes available again.
     */
    public Timer countdownTimer;
    public TextView remoteHintText;
    public TextView durationText;
    /**
     * Queue of SVGA effect sources where the first entry is the one currently playing; new effects
     * are only started directly when the queue was empty.
     */
    public List<String> effectQueue = new ArrayList<>();
    /**
     * Flips on each toggleToolbar call so the next animation runs in the opposite direction.
     */
    public boolean isToolbarShown = true;
    public int screenWidth;
    public int screenHeight;
    /**
     * Real screen height from CommonUtils.getRealScreenHeight, used by toggleToolbar to push the
     * call buttons fully off screen.
     */
    public int screenBottom;
    /**
     * Preview mode flag from the intent: hides the more/beauty entry, skips all TRTC setup, makes
     * the accept button show a recharge notice and the like button load user info.
     */
    public boolean videoCallShow = false;
    public int pendingCount;
    /**
     * Created while the activity is constructed, so it posts to the thread that builds it; it only
     * carries timeoutTask.
     */
    public Handler handler = new Handler();
    /**
     * Auto-exit task posted in preview mode; onDestroy removes it so it cannot fire after the
     * screen is gone.
     */
    public Runnable timeoutTask;


    /**
     * Drives the effect queue: every finished animation is dropped from the head, and the next
     * queued source, if any, is loaded into the same view.
     */
    public SvgaPlayerCallback svgaCallback = new SvgaPlayerCallback() {

        @Override
        public void onFinished() {
            //播放队列中的下一个特效
            if (effectQueue.size() > 1) {
                // The finished head must go first so that index 0 is the next effect to load; e.g.
                // with [A, B] A is removed and B starts, then B's finish leaves size 1 and takes
                // the else branch.
                effectQueue.remove(0);
                String sourceUrl = effectQueue.get(0);
                MessageHelper.loadSvga(ChatVideoActivity.this, giftEffectView, sourceUrl);
            } else if (effectQueue.size() > 0) {
                // Last effect finished; emptying the queue lets giftEffectShow start the next gift
                // immediately instead of waiting for a callback.
                effectQueue.remove(0);
            }
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onStep(int frame, double p1) {

        }
    };

    /**
     * Presenter callback that ends the call; like onRefreshComplete and finishCall it only
     * forwards to exitCall.
     */
    @Override
    public void showLoading3() {
        exitCall();
    }

    @Override
    public void preCreate() {
        // Applied before the layout is inflated: full screen, screen kept awake for the call, and
        // FLAG_SECURE, which blocks screenshots and display on non-secure screens.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_video;
    }

    @Override
    public boolean isMainActivity() {
        return true;
    }

    @Override
    public BasePresenter createPresenter() {
        return new ChatPresenter(this);
    }

    @Override
    public void initView() {
        // Marks the app as in a call through global AppConfig flags; onDestroy sets them back, so
        // every exit path must reach onDestroy.
        AppConfig.enabled = false;
        AppConfig.inCall = true;
        screenWidth = CommonUtils.getScreenWidth(this);
        screenHeight = CommonUtils.getScreenHeight(this);
        screenBottom = CommonUtils.getRealScreenHeight(this);
        Intent intent = getIntent();


        // Launch extras; startVideoChat and startVideoCallShow set all of these and differ only in
        // videoCallShow.
        selfDial = intent.getBooleanExtra("isSelfDial", false);
        videoCallShow = intent.getBooleanExtra("videoCallShow", false);
        otherUserId = intent.getStringExtra("videoCallOtherId");
        // Saves the peer id to preferences even when it is empty; with an empty id exitCall starts
        // leaving, yet the rest of initView still runs.
        saveString("USERID_OTHER", otherUserId);
        if (TextUtils.isEmpty(otherUserId)) {
            ToastUtil.show("无法获取有效信息，请重试");
            exitCall();
        }
        otherFaceUrl = intent.getStringExtra("videoCallOtherFaceUrl");
        //判断传值是否为空
        if (TextUtils.isEmpty(otherFaceUrl)) {
            // Falls back to the last saved avatar when the intent did not carry one.
            otherFaceUrl = getPreference("AVATAR_OTHER", "");
        }
        otherNickname = intent.getStringExtra("videoCallOtherNickname");
        if (TextUtils.isEmpty(otherNickname)) {
            // Same fallback for the nickname.
            otherNickname = getPreference("NICKNAME_OTHER", "");
        }
        getPreference("GENDER", "1");
        selfUserId = getPreference("USERID", "");
        userSig = getPreference("SIGNATURE", "");
        // Starts two requests at once: the gift catalogue, handled by ChatGiftForwardCallback, and
        // this member's detail, handled by AnchorDetailCallback2.
        ChatPresenter videoPresenter = (ChatPresenter) presenter;
        videoPresenter.subscribe(RetrofitClient.getInstance().getApi().getChatGift(),
                new ChatGiftForwardCallback(videoPresenter));
        videoPresenter.subscribe(videoPresenter.model.getMemberDetail(RetrofitClient.fields("memberId", selfUserId)),
                new AnchorDetailCallback2(videoPresenter));
        //connected页面用户头像
        connectedLayout = findViewById(R.id.ll_call_connected);
        waitingLayout = findViewById(R.id.ll_call_waiting);
        avatarSmall = findViewById(R.id.riv_call_avatar_small);
        avatarLarge = findViewById(R.id.riv_call_avatar_large);
        nicknameText = findViewById(R.id.tv_call_nickname);
        nicknameTextAlt = findViewById(R.id.tv_call_nickname_alt);
        ImageLoader.with(this)
                .load(otherFaceUrl).into(avatarSmall);
        ImageLoader.with(this)
                .load(otherFaceUrl).into(avatarLarge);
        nicknameText.setText(otherNickname);
        nicknameTextAlt.setText(otherNickname);
        statusText = findViewById(R.id.tv_call_status);
        // Initial state is always the waiting screen; showConnected later swaps the two layouts.
        statusText.setText("等待接听中...");
        connectedLayout.setVisibility(View.GONE);
        waitingLayout.setVisibility(View.VISIBLE);
        videoContainer = findViewById(R.id.rl_video_container);
        localVideoView = findViewById(R.id.video_view_local);
        remoteVideoView = findViewById(R.id.video_view_remote);
        blurBackground = findViewById(R.id.iv_call_blur_bg);
        acceptButton = findViewById(R.id.iv_call_accept);
        likeButton = findViewById(R.id.iv_call_like);
        followButton = findViewById(R.id.iv_call_follow);
        cameraButton = findViewById(R.id.iv_call_camera);
        micButton = findViewById(R.id.iv_call_mic);
        giftButton = findViewById(R.id.iv_call_gift);
        beautyButton = findViewById(R.id.iv_call_beauty);
        moreButtonLayout = findViewById(R.id.ll_call_more);
        remoteVideoLayout = findViewById(R.id.ll_remote_video);
        remoteVideoLayout.setVisibility(View.INVISIBLE);
        toolbarLayout = findViewById(R.id.ll_call_toolbar);
        callingLayout = findViewById(R.id.cl_call_calling);
        connectingLayout = findViewById(R.id.cl_call_connecting);
        remoteHintText = findViewById(R.id.tv_remote_hint);
        durationText = findViewById(R.id.tv_time);
        giftEffectView = findViewById(R.id.svga_call_gift);
        // Installs svgaCallback so that each finished gift animation advances effectQueue.
        giftEffectView.setCallback(svgaCallback);
        acceptButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        followButton.setOnClickListener(this);
        micButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        giftButton.setOnClickListener(this);
        beautyButton.setOnClickListener(this);
        moreButtonLayout.setOnClickListener(this);
        localVideoView.setOnClickListener(this);
        remoteVideoView.setOnClickListener(this);
        //设置背景
        ImageLoader.with(this)
                .load(otherFaceUrl).apply(
                ImageOptions.transform(new BlurTransform(25, 5))
        )
                .into(blurBackground);
        //控制接听界面的显示
        if (selfDial) {
            // The caller sees the call controls at once, while the receiver first sees the
            // connecting screen with the accept button.
            connectingLayout.setVisibility(View.GONE);
            callingLayout.setVisibility(View.VISIBLE);
        } else {
            connectingLayout.setVisibility(View.VISIBLE);
            callingLayout.setVisibility(View.GONE);
        }
        // Preview mode: no engine, no beauty panel, and timeoutTask closes the call by itself.
        if (videoCallShow) {
            moreButtonLayout.setVisibility(View.GONE);
            //关闭链接
            timeoutTask = new Runnable() {
                @Override
                public void run() {
                    exitCall();
                }
            };
            // Delay of 45000 + 14000 = 59000 ms, so an untouched preview screen exits after 59
            // seconds.
            handler.postDelayed(timeoutTask, 45000 + 14000);
        } else {
            moreButtonLayout.setVisibility(View.VISIBLE);
            // Uses the shared TRTC instance with trtcListener attached; exitCall destroys this
            // shared instance again.
            trtcCloud = TRTCCloud.sharedInstance(this);
            trtcCloud.setListener(trtcListener);
            TRTCCloud.setConsoleEnabled(false);
            marginSmall = DensityUtil.dpToPx(15f);
            marginTop = DensityUtil.dpToPx(50f);
            marginLarge = DensityUtil.dpToPx(120f);
            fullLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            smallWidth = DensityUtil.dpToPx(100f);
            // Keeps the small window at screen aspect ratio, with integer division; e.g. if
            // dpToPx(100f) gives 300 px on a 1080 x 2340 screen, the height is 300 * 2340 / 1080 =
            // 650 px.
            smallHeight = (smallWidth * screenHeight) / screenWidth;
            smallLayoutParams = new RelativeLayout.LayoutParams(smallWidth, smallHeight);
            // Pins the small window to the top right; with the numbers above and a 45 px margin
            // the left margin is 1080 - 300 - 45 = 735 px, and it sits marginTop below the top.
            smallLayoutParams.setMargins(screenWidth - smallWidth - marginSmall, marginTop, 0, 0);
            // Remote video starts in the small window, matching localFullScreen = true.
            remoteVideoView.setLayoutParams(smallLayoutParams);
            // The first argument receives the 15f outline, so here the small remote window gets it
            // and the full local view gets 0f.
            setOutlineClip(remoteVideoView, localVideoView);
            // Each video view gets its own gesture detector, with different listener classes for
            // the local preview and the remote view.
            GestureDetector gestureLocal = new GestureDetector(this, new PreviewDragListener(this));
            localVideoView.setOnTouchListener(new GestureTouchListener(this, gestureLocal));
            GestureDetector gestureRemote = new GestureDetector(this, new VideoDragListener(this));
            remoteVideoView.setOnTouchListener(new GestureTouchListener2(this, gestureRemote));
            // A saved config wins; only when none is stored does the bundled asset default apply,
            // and either one is written back below so later launches read it.
            String beautyJson = getPreference("BEAUTY_CONFIG", "");
            if (TextUtils.isEmpty(beautyJson)) {
                beautyJson = CommonUtils.readAssetText("default_beauty_data.json");
            } else {
                BeautyConfigBean beautyCfg = new Gson().fromJson(beautyJson, BeautyConfigBean.class);
                // Takes the filter index from the second tab of the saved config; this requires
                // the saved list to have at least two tabs.
                BeautyConfigBean.BeautyTabListBean beautyTab = beautyCfg.getBeautyTabList().get(1);
                beautyFilterIndex = beautyTab.getCurrentSelectFilterIndex();
            }
            // Publishes the active beauty JSON globally and persists it under BEAUTY_CONFIG.
            AppConfig.beautyConfig = beautyJson;
            saveString("BEAUTY_CONFIG", beautyJson);
            BeautyInfo beautyInfo = CommonUtils.parseBeautyInfo(beautyJson);
            beautyPanel = new DialogViewBinder(this);
            beautyPanel.setBeautyInfo(beautyInfo);
            // The panel drives the engine's beauty manager, so it is only usable while trtcCloud
            // exists.
            beautyPanel.setBeautyManager(trtcCloud.getBeautyManager());
            beautyPanel.selectFilter(beautyFilterIndex);
            beautyPanel.setCurrentTab(0);
        }
        //开启来电界面的音乐

        SoundPlayer soundPlayer = SoundPlayer.getInstance(this);
        soundPlayer.stop();
        soundPlayer.player = MediaPlayer.create(SoundPlayer.appContext, R.raw.call_ring_incoming);
        soundPlayer.player.setLooping(true);
        soundPlayer.player.start();
    }


    /**
     * Gives the first view an outline provider built with 15f and the second one built with 0f;
     * callers pass the small window first.
     */
    public void setOutlineClip(TXCloudVideoView local, TXCloudVideoView remote) {
        local.setOutlineProvider(new RoundOutlineProvider(15f));
        remote.setOutlineProvider(new RoundOutlineProvider(0f));
    }

    /**
     * Engine callbacks: room entry starts the heartbeat, remote video arrival turns the screen
     * into a live call, and a failed entry ends it.
     */
    public TRTCCloudListener trtcListener = new TRTCCloudListener() {
        @Override
        public void onEnterRoom(long result) {
            // A negative result means entering the room failed, so the call ends.
            if (result < 0) {
                exitCall();
            } else {
                // Heartbeat starts only after a successful entry and then runs until onDestroy.
                heartbeatTimer = new Timer();
                heartbeatTimer.schedule(new ChatLoadTask(ChatVideoActivity.this), 0, 10000);
                // The receiver already switched layouts when accepting; only the caller switches
                // here.
                if (selfDial) {
                    showConnected();
                }
            }
        }

        @Override
        public void onExitRoom(int reason) {

            // Only the flag is cleared; timers and views are left to onDestroy.
            isConnected = false;
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            // First remote frame marks the call as connected: the ring stops, the duration timer
            // starts and the remote view is shown.
            if (available) {
                //视频已接通
                //取消拨号音
                SoundPlayer soundPlayer = SoundPlayer.getInstance(ChatVideoActivity.this);
                // Stops the ring only if it is still playing, to avoid calling stop on a player in
                // another state.
                if (soundPlayer.player != null && soundPlayer.player.isPlaying()) {
                    soundPlayer.player.stop();
                }
                ToastUtil.show("已接通");
                // Cancels any earlier duration timer so a second onUserVideoAvailable does not
                // leave two timers ticking.
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                }
                countdownTimer = new Timer();
                countdownTimer.schedule(new DurationTimerTask(ChatVideoActivity.this), 0, 1000);

                remoteHintText.setVisibility(View.GONE);
                // 启动远端用户的view显示
                trtcCloud.setRemoteViewFillMode(userId, 0);
                // Renders the peer into remoteVideoView, which is the small or full view depending
                // on localFullScreen.
                trtcCloud.startRemoteView(userId, remoteVideoView);
                isConnected = true;
                remoteVideoLayout.setVisibility(View.VISIBLE);
                connectingLayout.setVisibility(View.GONE);
                callingLayout.setVisibility(View.VISIBLE);
            } else {
                //关闭当前视频view
                trtcCloud.stopRemoteView(userId);
            }
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes,
                                      int totalVolume) {
        }
    };


    /**
     * Joins the TRTC room as a video call, then starts the front-camera preview, local audio and
     * speaker output; requires trtcCloud, which exists only outside preview mode.
     */
    public final void enterTrtcRoom(int roomId) {
        String language = getPreference("KEY_ENVIRONMENT", "ENVIRONMENT_PRODUCT");
        // The KEY_ENVIRONMENT preference picks the app id; any value other than
        // ENVIRONMENT_PRODUCT selects the test id.
        int sdkAppId = language.equals("ENVIRONMENT_PRODUCT") ? TRTC_SDK_APP_ID_PRODUCT : TRTC_SDK_APP_ID_TEST;
        String userId = selfUserId;
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = sdkAppId;
        params.userId = userId;
        params.roomId = roomId;
        params.userSig = userSig;
        // Success or failure arrives later through onEnterRoom; this call does not report it
        // directly.
        trtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        trtcCloud.setLocalViewFillMode(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
        TRTCCloudDef.TRTCRenderParams trtcRenderParams = new TRTCCloudDef.TRTCRenderParams();
        // The true argument asks for the front camera, which is what the camera button state
        // assumes at start.
        trtcCloud.startLocalPreview(true, localVideoView);
        trtcCloud.startLocalAudio();
        // Routes audio to the speaker rather than the earpiece.
        trtcCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER);
        trtcCloud.getBeautyManager();
    }


    /**
     * Replaces the waiting card with the connected card; it touches only these two layouts.
     */
    public void showConnected() {
        connectedLayout.setVisibility(View.VISIBLE);
        waitingLayout.setVisibility(View.GONE);
    }

    //隐藏或显示工具栏和通话按钮
    public void toggleToolbar() {
        // Slides the call buttons below the screen and the connected card above it while fading
        // the toolbar, or reverses this, in 300 ms.
        float callingTop = callingLayout.getTop();
        float connectedBottom = connectedLayout.getBottom();
        // Distance that moves callingLayout fully off screen plus 100 px; e.g. screenBottom 2400
        // and a top of 1900 give 2400 - 1900 + 100 = 600 px.
        float callingOffset = screenBottom - callingTop + 100.0F;
        AnimatorSet animatorSet;
        AccelerateDecelerateInterpolator interpolator;
        if (isToolbarShown) {
            isToolbarShown = false;
            animatorSet = new AnimatorSet();
            // connectedLayout moves up by its own bottom, so its lower edge ends at the top of the
            // screen.
            animatorSet.playTogether(ObjectAnimator.ofFloat(toolbarLayout, "alpha", 0.0F),
                    ObjectAnimator.ofFloat(callingLayout, "translationY", 0.0F, callingOffset),
                    ObjectAnimator.ofFloat(connectedLayout, "translationY", 0.0F, -connectedBottom));
            animatorSet.setDuration(300L);
            interpolator = new AccelerateDecelerateInterpolator();
        } else {
            isToolbarShown = true;
            animatorSet = new AnimatorSet();
            animatorSet.playTogether(ObjectAnimator.ofFloat(toolbarLayout, "alpha", 1.0F),
                    ObjectAnimator.ofFloat(callingLayout, "translationY", callingOffset, 0.0F),
                    ObjectAnimator.ofFloat(connectedLayout, "translationY", -connectedBottom, 0.0F));
            animatorSet.setDuration(300L);
            interpolator = new AccelerateDecelerateInterpolator();
        }
        animatorSet.setInterpolator(interpolator);
        animatorSet.start();
    }

    /**
     * Exchanges the full and small windows, moves the 15f outline to whichever view is now small,
     * and brings that view to the front so it is drawn over the full one.
     */
    public void swapVideoViews() {
        if (localFullScreen) {
            localFullScreen = false;
            remoteVideoView.setLayoutParams(fullLayoutParams);
            localVideoView.setLayoutParams(smallLayoutParams);
            setOutlineClip(localVideoView, remoteVideoView);
            videoContainer.bringChildToFront(localVideoView);
        } else {
            localFullScreen = true;
            remoteVideoView.setLayoutParams(smallLayoutParams);
            localVideoView.setLayoutParams(fullLayoutParams);
            setOutlineClip(remoteVideoView, localVideoView);
            videoContainer.bringChildToFront(remoteVideoView);
        }
    }

    @Override
    public void onClick(View view) {
        // Single click handler for all call buttons and both video views.
        switch (view.getId()) {
            case R.id.iv_call_mic:
                String tip;
                // Flips microphone capture and restyles the button; the toast text follows the new
                // state.
                if (micOn) {
                    micOn = false;
                    trtcCloud.stopLocalAudio();
                    micButton.setBackgroundResource(R.drawable.call_btn_bg_off);
                    micButton.setImageResource(R.drawable.icon_mic_off);
                    micButton.setColorFilter(Color.WHITE);
                    tip = "麦克风已关";
                } else {
                    micOn = true;
                    // Restarts capture with default quality.
                    trtcCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
                    micButton.setBackgroundResource(R.drawable.call_btn_bg_on);
                    micButton.setImageResource(R.drawable.icon_mic_on);
                    micButton.setColorFilter(0xFFFEAC00);
                    tip = "麦克风已开";
                }
                ToastUtil.show(tip);
                break;
            case R.id.iv_call_camera:
                TXDeviceManager manager = trtcCloud.getDeviceManager();
                // Switches to the other camera; the button shows the off style for the rear camera
                // and the on style for the front one.
                if (manager.isFrontCamera()) {
                    manager.switchCamera(false);
                    cameraButton.setBackgroundResource(R.drawable.call_btn_bg_off);
                    cameraButton.setColorFilter(Color.WHITE);
                } else {
                    manager.switchCamera(true);
                    cameraButton.setBackgroundResource(R.drawable.call_btn_bg_on);
                    cameraButton.setColorFilter(0xFFFEAC00);
                }
                break;
            case R.id.iv_call_accept:
                // Ignores quick repeated taps before doing anything else.
                if (CommonUtils.isFastClick()) return;
                //判断是否开启视频和音频权限
                if (videoCallShow) {
                    //付费提示
                    showNoticeDialog("温馨提醒", "余额提醒", "当前余额不足1分钟", "去充值",
                            new WalletNavigator(this, true));

                    // In preview mode accepting never connects; it only shows the recharge notice
                    // built with WalletNavigator(this, true).
                    return;
                }
                // Both audio and camera permission are needed; with both granted the presenter is
                // told the call is accepted and the connected card shows.
                if (
                        PermissionRequester.isGranted(this, Manifest.permission.RECORD_AUDIO)
                                && PermissionRequester.isGranted(this, Manifest.permission.CAMERA)) {
                    ((ChatPresenter) presenter).loadAcceptedChats(selfUserId, otherUserId);
                    showConnected();
                } else {
                    // Otherwise an explanation dialog comes first, and the system request only
                    // starts when the user confirms it.
                    showPermissionList(
                            new String[]{getString(R.string.permission_audio_title), getString(R.string.permission_camera_title)},
                            new String[]{getString(R.string.permission_audio_desc), getString(R.string.permission_camera_desc)},
                            new DialogListener() {

                                @Override
                                public void onConfirm() {
                                    PermissionRequester requester = new PermissionRequester(ChatVideoActivity.this);
                                    requester.permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
                                    requester.request(new PermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            // Proceeds only when every requested permission was
                                            // granted; a partial grant shows the same notice as a
                                            // denial.
                                            if (all) {
                                                ((ChatPresenter) presenter).loadAcceptedChats(selfUserId, otherUserId);
                                                showConnected();
                                            } else {

                                                showPermissionIntro(getString(R.string.permission_denied_title), "无法正常进行视频通话", null);
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            showPermissionIntro(getString(R.string.permission_denied_title), "无法正常进行视频通话", null);
                                        }
                                    });
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
                break;
            // Despite its id this button ends the call: in preview mode it only loads the peer's
            // user info.
            case R.id.iv_call_like:
                if (CommonUtils.isFastClick()) return;
                if (videoCallShow) {
                    ((ChatPresenter) presenter).loadUserInfo(otherUserId);
                    break;
                }
                //按性别选择请求接口
                if (isConnected) {
                    // A connected call is stopped with the room id, through the member or the
                    // non-member endpoint depending on whether GENDER is "1".
                    ChatPresenter hangUpPresenter = (ChatPresenter) presenter;
                    String roomIdText = String.valueOf(roomId);
                    HttpResult<CommonBean> hangUpRequest;
                    if ("1".equals(hangUpPresenter.getPrefString("GENDER", ""))) {
                        hangUpRequest = RetrofitClient.getInstance().getApi().stopChatMember(roomIdText);
                    } else {
                        hangUpRequest = RetrofitClient.getInstance().getApi().stopChat(roomIdText);
                    }
                    hangUpPresenter.subscribe(hangUpRequest, new ShowGiftCallback(hangUpPresenter, hangUpPresenter.view));
                } else {
                    // A call that has not connected is cancelled instead, again choosing the
                    // endpoint by GENDER.
                    ChatPresenter cancelPresenter = (ChatPresenter) presenter;
                    HttpResult<CommonBean> cancelRequest;
                    if ("1".equals(cancelPresenter.getPrefString("GENDER", ""))) {
                        HashMap<String, String> cancelParams = new HashMap<>();
                        cancelParams.put("MID", selfUserId);
                        cancelParams.put("anchorId", otherUserId);
                        cancelRequest = RetrofitClient.getInstance().getApi().cancelChatByMember(cancelParams);
                    } else {
                        cancelRequest = RetrofitClient.getInstance().getApi().cancelAnchorChatRoom(RetrofitClient.fields("memberId", otherUserId));
                    }
                    // The outcome is handled by UserInfoCallback, while a stopped call goes
                    // through ShowGiftCallback.
                    cancelPresenter.subscribe(cancelRequest, new UserInfoCallback(cancelPresenter));
                }
                break;
            // Follows the peer; a GENDER of "1" sends only memberId, otherwise MID and memberId
            // are both sent.
            case R.id.iv_call_follow:
                if (CommonUtils.isFastClick()) return;
                ChatPresenter followPresenter = (ChatPresenter) presenter;
                HttpResult<CommonBean> followRequest;
                if ("1".equals(followPresenter.getPrefString("GENDER", ""))) {
                    followRequest = RetrofitClient.getInstance().getApi().favoriteSet(RetrofitClient.fields("memberId", otherUserId));
                } else {
                    HashMap<String, String> followParams = new HashMap<>();
                    followParams.put("MID", selfUserId);
                    followParams.put("memberId", otherUserId);
                    followRequest = RetrofitClient.getInstance().getApi().favoriteSet(followParams);
                }
                followPresenter.subscribe(followRequest, new FollowObserver(followPresenter));
                break;
            // Opens a new gift dialog with the current catalogue and balance each time.
            case R.id.iv_call_gift:
                if (CommonUtils.isFastClick()) return;
                giftDialog = new BottomGiftDialog(giftList, moneyBalance, this);
                giftDialog.setOnGiftActionListener(new ChatVideoActivity$1(this));
                PopupOptions popupOptions = new PopupOptions();
                // Both back press and outside taps are disabled, so the dialog closes only through
                // its own controls.
                popupOptions.dismissOnBackPressed = popupOptions.dismissOnTouchOutside = Boolean.FALSE;
                BasePopupView popupView = giftDialog;
                popupView.popupInfo = popupOptions;
                popupView.show();
                break;
            // Both entries open the beauty panel.
            case R.id.ll_call_more://美颜
            case R.id.iv_call_beauty:
                if (CommonUtils.isFastClick()) return;
                // The panel is null in preview mode, where this tap does nothing.
                if (beautyPanel != null) {
                    beautyPanel.show();
                }
                break;
            // Only a tap on the small window swaps; a tap on the full-size view returns early.
            case R.id.video_view_local:
                //小窗口
                if (localFullScreen) {
                    return;
                }
                swapVideoViews();
                break;
            case R.id.video_view_remote:
                //小窗口
                if (!localFullScreen) {
                    return;
                }
                swapVideoViews();
                break;
        }
    }

    //接收事件后调用方法
    @Subscribe
    public void chatRoomClosed(RoomClosedEvent event) {
        // The server closed the room, so the call ends locally.
        logDebug("chatRoomClosed::" + event.getMessage());
        exitCall();
    }

    //接收事件
    @Subscribe
    public void giftEffectShow(GiftSendEvent event) {
        //接受到送礼物的信息
        if (effectQueue.size() >= 1) {
            // Something is already playing; the effect just waits its turn in the queue.
            effectQueue.add(event.getEffects());
        } else {
            // Empty queue means nothing is playing, so the effect is queued as the head and
            // started at once.
            effectQueue.add(event.getEffects());
            MessageHelper.loadSvga(ChatVideoActivity.this, giftEffectView, event.getEffects());
        }
    }

    //邀请拒绝
    @Subscribe
    public void inviteCancel(CallRequestCancelEvent event) {
        // The invitation was cancelled by the other side, which ends the call.
        exitCall();
    }

    //邀请接听
    @Subscribe
    public void thereAccept(JoinRoomEvent event) {
        //执行进房操作
        roomId = event.getRoomId();
        // The accepted invitation supplies the room id for this side to join.
        enterTrtcRoom(roomId);
    }

    //余额不足
    @Subscribe
    public void needCharge(NeedChargeEvent event) {
        // These getters are read but their results are not used; the notice text is fixed.
        event.getMessage();
        event.getMinute();
        showNoticeDialog("温馨提醒", "余额提醒", "当前余额不足1分钟", "去充值",
                new WalletNavigator(this, false));
    }

    /**
     * Common exit path: plays the hang-up sound once, tears down the engine in order, destroys the
     * shared instance and leaves through onBackPressed.
     */
    public final void exitCall() {
        //停止通话和呼叫音效
        SoundPlayer soundPlayer = SoundPlayer.getInstance(this);
        soundPlayer.stop();
        // Replaces the ring with a one-shot hang-up sound; onDestroy stops it if it is still
        // playing.
        soundPlayer.player = MediaPlayer.create(SoundPlayer.appContext, R.raw.call_hang_up);
        soundPlayer.player.setLooping(false);
        soundPlayer.player.start();


        //逻辑操作
        if (trtcCloud != null) {
            // Views, capture, preview and remote audio are stopped before exitRoom so nothing
            // keeps rendering or playing during the exit.
            trtcCloud.stopAllRemoteView();
            // 停止本地音频采集和播放
            trtcCloud.stopLocalAudio();
            // 关闭本地视频采集以及视频预览
            trtcCloud.stopLocalPreview();
            // 静音所有用户的声音
            trtcCloud.muteAllRemoteAudio(true);
            // 退出视频房间
            trtcCloud.exitRoom();
            // Releases the shared engine; the next sharedInstance call creates a new one.
            TRTCCloud.destroySharedInstance();
        }
        //返回上一页
        onBackPressed();
    }


    @Override
    public void onDestroy() {
        // Final cleanup for every exit path, including a plain back press.
        super.onDestroy();
        // Both the heartbeat timer and the duration timer are cancelled here.
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        // Restores the global flags set at the top of initView.
        AppConfig.inCall = false;
        AppConfig.enabled = true;
        //关闭声音
        SoundPlayer soundPlayer = SoundPlayer.getInstance(this);
        if (soundPlayer.player != null && soundPlayer.player.isPlaying()) {
            soundPlayer.player.stop();
        }
        if (soundPlayer.player != null) {
            soundPlayer.player.release();
            soundPlayer.player = null;
        }
        // Clears the shared player's context so the static field no longer holds it after this
        // screen.
        if (SoundPlayer.appContext != null) {
            SoundPlayer.appContext = null;
        }
        // Stops a pending preview auto-exit from firing after destruction.
        handler.removeCallbacks(timeoutTask);
    }

    @Override
    public void onRefreshComplete() {
        // Another presenter callback that ends the call.
        exitCall();
    }

    @Override
    public void finishCall() {
        exitCall();
    }

    @Override
    public void showToast2(String roomId) {
        //开启拨号的音频
        SoundPlayer soundPlayer = SoundPlayer.getInstance(this);
        // Outgoing ring plays once, not looped, before joining the room.
        soundPlayer.stop();
        soundPlayer.player = MediaPlayer.create(SoundPlayer.appContext, R.raw.call_ring_outgoing);
        soundPlayer.player.setLooping(false);
        soundPlayer.player.start();

        // The room id must be a decimal integer string, since Integer.valueOf throws on anything
        // else.
        this.roomId = Integer.valueOf(roomId);
        //进入房间
        enterTrtcRoom(this.roomId);
    }

    @Override
    public void showMessage2(String msg) {
        // Shows the failure reason after a fixed prefix.
        ToastUtil.show("发送失败" + msg);
    }

    @Override
    public void showTabTitle(String result, int checkPosition) {
        // Called after a gift was paid for: updates the open dialog's balance, saves it in both
        // stores and relays the gift as a custom chat message.
        giftDialog.setMoney(result);
        PrefsStore.getInstance().putString("MY_MONEY", result);
        saveString("MY_MONEY", result);
        //发送成功后同步刷给主播端
        GiftSendSuccessEvent giftSendSuccessEvent = new GiftSendSuccessEvent();
        // checkPosition must index giftList, the same list the dialog was opened with.
        ChatGiftBean.Data data = giftList.get(checkPosition);
        giftSendSuccessEvent.setGiftPath(data.getImagePath());
        giftSendSuccessEvent.setGiftEffect(data.getEffects());
        giftSendSuccessEvent.setGiftName(data.getName());
        //默认是送一个礼物
        giftSendSuccessEvent.setGiftNum("1");
        BaseChatEvent<GiftSendSuccessEvent> chatEvent = new BaseChatEvent<>();
        chatEvent.setEvent(giftSendSuccessEvent);

        // The event goes out as a "gift" custom message, and its result is handled by
        // MessageSendCallback.
        MessageHelper.sendCustomMessage("【礼物】", "gift", chatEvent, new MessageSendCallback(this));
    }

    @Override
    public void showGifts(List<ChatGiftBean.Data> list) {
        // Pre-selects the first gift so the dialog always opens with one chosen; a null or empty
        // list is stored as is.
        if (list != null && !list.isEmpty()) {
            list.get(0).setChecked(true);
        }
        this.giftList = list;
    }

    @Override
    public void showAnchorDetail(AnchorDetailBean.DatasBean bean) {
        // A null detail counts as a zero balance, which is also persisted as MY_MONEY.
        moneyBalance = bean == null ? "0" : bean.getMoney();
        saveString("MY_MONEY", moneyBalance);
    }

    /**
     * Launches the normal call screen for an incoming request; FLAG_ACTIVITY_NEW_TASK lets the
     * context be something other than an activity.
     */
    public static void startVideoChat(Context mContext, LiveApplyChatBean.Datas data) {
        Intent intent = new Intent(mContext, ChatVideoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isSelfDial", false);
        intent.putExtra("videoCallOtherId", data.getSender());
        intent.putExtra("videoCallOtherFaceUrl", data.getPhoto());
        intent.putExtra("videoCallOtherNickname", data.getNickname());
        intent.putExtra("videoCallShow", false);
        mContext.startActivity(intent);
    }

    /**
     * Same launch with videoCallShow set, which opens preview mode without any TRTC session.
     */
    public static void startVideoCallShow(Context mContext, LiveApplyChatBean.Datas data) {
        Intent intent = new Intent(mContext, ChatVideoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isSelfDial", false);
        intent.putExtra("videoCallOtherId", data.getSender());
        intent.putExtra("videoCallOtherFaceUrl", data.getPhoto());
        intent.putExtra("videoCallOtherNickname", data.getNickname());
        intent.putExtra("videoCallShow", true);
        mContext.startActivity(intent);
    }
}
