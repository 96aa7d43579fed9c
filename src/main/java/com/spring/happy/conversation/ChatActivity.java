/*
 * Runs a one-to-one chat screen on top of the V2TIM messaging SDK. It reads the other user's
 * identity from the launching intent, saves it to preferences and loads history in pages of
 * messageCount into messageList, which backs the shared static adapter. Outgoing gift, voice and
 * picture messages all go through sendCustomMessage, while incoming messages arrive through
 * refreshMsg; both append to the list and scroll to the bottom. Picture upload works only after
 * setData has built the uploader. Gift effects are queued in pendingEffects and played one at a
 * time in the SVGA view.
 */
package com.spring.happy.conversation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.spring.happy.R;
import com.spring.happy.anchor.PersonalDetailActivity;
import com.spring.happy.bean.CustomMessageBean;
import com.spring.happy.bean.MessageCustomEntity;
import com.spring.happy.bean.STSCertBean;
import com.spring.happy.common.PhotoViewerActivity;
import com.spring.happy.dialog.FollowedDialog;
import com.spring.happy.event.BaseChatEvent;
import com.spring.happy.event.GiftSendEvent;
import com.spring.happy.event.GiftSendSuccessEvent;
import com.spring.happy.event.ImageSendSuccessEvent;
import com.spring.happy.event.LastChatEvent;
import com.spring.happy.event.VideoCallOverEvent;
import com.spring.happy.event.VoiceSendSuccessEvent;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.anim.callback.TabSelectedListener;
import app.permission.request.PermissionCallback;
import app.permission.request.PermissionHelper;
import app.refresh.layout.core.api.listener.ChatHost;
import app.chat.adapter.CertCallback;
import app.chat.adapter.ChatMessageAdapter;
import app.chat.adapter.CustomMessageTypeToken;
import app.chat.adapter.GiftSelectListener;
import app.chat.adapter.LiveApplyPresenter;
import app.chat.adapter.MediaCompletionListener;
import app.chat.adapter.MessageHelper;
import app.chat.adapter.MessageLoadCallback;
import app.chat.adapter.OfflineCheckCallback;
import app.chat.input.ChatInputFragment;
import app.chat.input.ChatHost2;
import app.chat.input.LocationWrapper;
import app.chat.room.media.AudioManager;
import app.chat.room.media.OssUploader;
import app.award.ui.RequestCallback;
import app.util.ResourceUtils;
import app.dialog.listener.DialogHelper;
import app.dialog.listener.DialogListener;
import app.storage.sdk.core.client.model.UploadProgress;
import app.refresh.api.RefreshHost;
import app.ui.base.BasePageActivity;
import app.ui.base.BasePresenter;
import app.common.util.toast.ToastUtils;
import messaging.bus.core.MessageBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is also the listener for gift selection, refresh, clicks, text changes and
 * location, so the input fragment and presenter call back into it directly.
 */
public class ChatActivity extends BasePageActivity implements GiftSelectListener, ChatHost, View.OnClickListener, TextWatcher, LocationWrapper {
    public String userId;
    public ChatInputFragment chatFragment;
    /**
     * Static so the static scrollToBottom can reach it; initView assigns it, and
     * loadHistoryMessages, addMessage and addMessages all depend on that having happened.
     */
    public static ChatMessageAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public String otherAvatarUrl;
    public String otherNickname;
    public LinearLayout emptyLayout;
    public SVGAImageView svgaImageView;
    public TextView nicknameView;
    /**
     * The adapter is built over this list, so the item click handler can read an entry with the
     * same position the adapter reports.
     */
    public List<MessageCustomEntity> messageList = new ArrayList<>();
    /**
     * Reused buffer for convertMessages, which clears it on each call and returns this same
     * instance, so a returned list holds its contents only until the next call.
     */
    public List<MessageCustomEntity> tempMessageList = new ArrayList<>();
    public static RecyclerView recyclerView;
    /**
     * Page size for every history request, both in loadHistoryMessages and in the reload done by
     * onResume.
     */
    public int messageCount = 20;
    /**
     * Cursor for pull-to-refresh: holds the last element of the most recent page as the SDK
     * returned it, and onRefreshLoad passes it back to fetch the next page.
     */
    public V2TIMMessage latestMessage = null;
    /**
     * Set to the first element of each loaded page and then overwritten by every sent or received
     * message; onResume uses it as the reload cursor.
     */
    public V2TIMMessage oldestMessage = null;
    public OssUploader uploader;
    public AudioManager audioManager;
    /**
     * Static peer id taken from the intent; addMessage and addMessages use it to drop incoming
     * messages from anyone else.
     */
    public static String otherUserId;
    /**
     * Animation of the voice bubble that is currently playing, kept so that the next tap on any
     * item can stop it.
     */
    public AnimationDrawable animationDrawable;
    /**
     * Records when the last reload in onResume ran; it is only written to the log.
     */
    public long lastResumeTime;

    @Override
    public void preCreate() {
        // Keeps the display on for as long as the chat window is shown; the flag is added before
        // the layout is created.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public boolean isMainActivity() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public BasePresenter createPresenter() {
        // The rest of the class casts presenter to LiveApplyPresenter, so this must keep returning
        // that type.
        return new LiveApplyPresenter(this);
    }

    @Override
    public void initView() {
        FrameLayout mFrameLayout = findViewById(R.id.keyboard_layout);
        Intent intent = getIntent();
        // When set, the settings icon in the subtitle is hidden, and the same flag is passed on to
        // the input fragment.
        isFromHelp = intent.getBooleanExtra("isFromHelp", false);
        intent.getStringExtra("conversationID");
        otherUserId = intent.getStringExtra("c2c_user_id");
        otherNickname = intent.getStringExtra("c2c_show_name");
        otherAvatarUrl = intent.getStringExtra("c2c_face_url");
        userId = getPreference("USERID", "");
        getPreference("PHOTO", "");
        getPreference("NICKNAME", "");
        // The peer identity is saved before loadHistoryMessages runs at the end of initView,
        // because that method, onResume, requestVideoCallPermission and onGiftClicked all read
        // USERID_OTHER back from preferences instead of using the field.
        saveString("USERID_OTHER", otherUserId);
        saveString("AVATAR_OTHER", otherAvatarUrl);
        saveString("NICKNAME_OTHER", otherNickname);
        String msg = "otherUserID=" + otherUserId;
        logDebug(msg);
        audioManager = AudioManager.getInstance();
        // The subtitle shows a glyph from the bundled icon font rather than plain text, so the
        // string resource and the asset font must stay matched.
        subtitleView.setText(getString(R.string.chat_setting_icon));
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        subtitleView.setTypeface(Typeface.createFromAsset(getAssets(), "font/iconfont.ttf"));
        if (isFromHelp) {
            subtitleView.setVisibility(View.GONE);
        } else {
            subtitleView.setVisibility(View.VISIBLE);
        }
        nicknameView = findViewById(R.id.tvTitle);
        nicknameView.setText(otherNickname);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.rv_chat_list);
        emptyLayout = findViewById(R.id.emptyLayout);
        svgaImageView = findViewById(R.id.svga_image);
        // The SVGA view reports playback through stsListener, and that is what advances the
        // pendingEffects queue.
        svgaImageView.setCallback(stsListener);
        // Only pull-down is enabled; with the activity as listener, each pull calls onRefreshLoad
        // to prepend the previous page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        adapter = new ChatMessageAdapter(messageList);
        recyclerView.setAdapter(adapter);
        // Any touch-down on the list closes the soft keyboard and the input fragment's panel.
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    Activity activity = ChatActivity.this;
                    // Hiding the soft input needs a window token. If nothing has focus, a
                    // zero-size EditText tagged keyboardTagView is added to the decor view once
                    // and reused on later touches.
                    View v = activity.getCurrentFocus();
                    if (v == null) {
                        View decorView = activity.getWindow().getDecorView();
                        v = decorView.findViewWithTag("keyboardTagView");
                        if (v == null) {
                            v = new EditText(activity);
                            v.setTag("keyboardTagView");
                            ((ViewGroup) decorView).addView(v, 0, 0);
                        }
                        v.requestFocus();
                    }
                    InputMethodManager inputMethodManager = (InputMethodManager) Utils.getApp()
                            .getSystemService("input_method");
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    // These are static fields of ChatInputFragment, so the panel is collapsed and
                    // the emoji button is reset without holding a fragment reference.
                    LinearLayout layoutContainer = ChatInputFragment.layoutContainer;
                    if (layoutContainer != null) {
                        layoutContainer.setVisibility(View.GONE);
                    }
                    ChatInputFragment.emojiButton.setImageResource(R.drawable.icon_emoji);
                }
                // Returning false lets the list still scroll and deliver item clicks after the
                // keyboard is dismissed.
                return false;
            }
        });
        // Rapid repeat taps are dropped. While audio is playing, any tap only stops playback and
        // shows frame 2 of the bubble animation; a second tap is needed to start a new item.
        adapter.onItemClickListener = (adapter, view, position) -> {
            if (ResourceUtils.isFastClick()) {
                return;
            }
            if (audioManager.mediaPlayer != null && audioManager.mediaPlayer.isPlaying()) {
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                animationDrawable.selectDrawable(2);
                audioManager.stopPlayer();
                return;
            }
            MessageCustomEntity item = messageList.get(position);
            int itemType = item.getItemType();
            // Type 4 items carry an audio URL. The sender's own bubble uses the right-side view
            // rotated 180 degrees, the peer's uses the left-side view, and the animation runs
            // until the completion listener or the next tap.
            if (4 == itemType) {
                String audioUrl = item.getAudioUrl();
                ImageView showAudioView = null;
                if (item.isSelf()) {
                    showAudioView = (ImageView) adapter.getViewByPosition(position, R.id.iv_showAnim);
                    showAudioView.setImageResource(R.drawable.voice_play_anim);
                    showAudioView.setRotation(180);
                } else {
                    showAudioView = (ImageView) adapter.getViewByPosition(position, R.id.iv_showAnim_l);
                    showAudioView.setImageResource(R.drawable.voice_play_anim);
                }
                animationDrawable = (AnimationDrawable) showAudioView.getDrawable();
                animationDrawable.start();
                audioManager.play(audioUrl, new MediaCompletionListener(ChatActivity.this));
            } else if (3 == itemType) {
                String picUrl = item.getPicUrl();
                List<String> viewerList = new ArrayList<>();
                for (MessageCustomEntity messageCustomEntity : messageList) {
                    int t = messageCustomEntity.getItemType();
                    if (t == 3) {
                        viewerList.add(messageCustomEntity.getPicUrl());
                    }
                }
                int index = viewerList.indexOf(picUrl);
                Intent intent2 = new Intent(ChatActivity.this, PhotoViewerActivity.class);
                intent2.putStringArrayListExtra("photoListViewer", (ArrayList<String>) viewerList);
                intent2.putExtra("photoCurrentPosition", index);
                startActivity(intent2);
            }
        };
        // Only the two avatar views produce child clicks; the left one is the peer and the right
        // one is the current user.
        adapter.addChildClickViewIds(R.id.iv_icon, R.id.iv_icon_right);
        adapter.onItemChildClickListener = (adapter, view, position) -> {
            if (ResourceUtils.isFastClick()) {
                return;
            }
            switch (view.getId()) {
                case R.id.iv_icon:
                    // For the peer id "10001" the avatar tap opens nothing.
                    if (otherUserId.equals("10001")) return;
                    Intent intent2 = new Intent(ChatActivity.this, PersonalDetailActivity.class);
                    intent2.putExtra("TARGET_ID", otherUserId);
                    startActivity(intent2);
                    break;
                case R.id.iv_icon_right:
                    Intent intent1 = new Intent(ChatActivity.this, PersonalDetailActivity.class);
                    intent1.putExtra("TARGET_ID", userId);
                    startActivity(intent1);
                    break;
            }
        };
        // A null cursor requests the newest page, and for that first load only, the list scrolls
        // to the bottom.
        loadHistoryMessages(null);
        Bundle bundleArguments = new Bundle();
        bundleArguments.putBoolean("isFromHelp", isFromHelp);
        chatFragment = new ChatInputFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromHelp", bundleArguments.getBoolean("isFromHelp", false));
        // The fragment reads isFromHelp from its arguments, and the next two lines give it direct
        // references to this activity and the empty-state layout.
        chatFragment.setArguments(bundle);
        chatFragment.chatActivity = this;
        chatFragment.rootView = emptyLayout;
        // A back stack entry is added, but onBackPressed never calls super, so back either closes
        // the panel or finishes the activity.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.keyboard_layout, chatFragment)
                .addToBackStack(null)
                .commit();
        LiveApplyPresenter certPresenter = (LiveApplyPresenter) presenter;
        // Starts the certificate request through the presenter; uploads in onActivityResult work
        // only once setData has created uploader.
        certPresenter.subscribe(certPresenter.selfUserId.getSTSCert(), new CertCallback(certPresenter, certPresenter.view));
        LiveApplyPresenter summaryPresenter = (LiveApplyPresenter) presenter;
        // Asks the server whether the other member is online, with the result handled by
        // OfflineCheckCallback.
        summaryPresenter.subscribe(summaryPresenter.selfUserId.checkOnline(app.net.client.RetrofitClient.fields("memberId", otherUserId)), new OfflineCheckCallback(summaryPresenter));
        // The settings icon opens ChatCommentActivity with both users' ids and the peer's avatar
        // and nickname.
        subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChatActivity.this, ChatCommentActivity.class);
                intent.putExtra("otherAvatar", otherAvatarUrl);
                intent.putExtra("otherNickname", otherNickname);
                intent.putExtra("otherUserId", otherUserId);
                intent.putExtra("userId", userId);
                startActivity(intent);
            }
        });
    }

    /**
     * Starts a video call request through the presenter once both RECORD_AUDIO and CAMERA are
     * granted. If either is missing, an explanation list is shown first, and the system request
     * runs only after the user confirms it.
     */
    public void requestVideoCallPermission() {
        String userIdCallOther = getPreference("USERID_OTHER", "");
        // The peer id comes from preferences; when it is empty, a toast is shown and nothing is
        // requested.
        if (TextUtils.isEmpty(userIdCallOther)) {
            ToastUtils.showToast("\u65e0\u6cd5\u83b7\u53d6\u8be5\u7528\u6237\u4fe1\u606f\uff0c\u8bf7\u9000\u51fa\u9875\u9762\u91cd\u8bd5");
            return;
        }
        boolean hasCameraPermission = PermissionHelper.hasPermission(this, Manifest.permission.RECORD_AUDIO)
                && PermissionHelper.hasPermission(this, Manifest.permission.CAMERA);
        if (hasCameraPermission) {
            ((LiveApplyPresenter) presenter).requestChat(userId, userIdCallOther);
        } else {
            String[] title = {getString(R.string.permission_audio_title), getString(R.string.permission_camera_title)};
            String[] desc = {getString(R.string.permission_audio_desc), getString(R.string.permission_camera_desc)};
            showPermissionList(title, desc, new DialogListener() {
                @Override
                public void onConfirm() {
                    // A denial or a partial grant shows the same denied message and the call is
                    // not requested; cancelling the explanation does nothing.
                    PermissionHelper permissionHelper = new PermissionHelper(ChatActivity.this);
                    permissionHelper.requestPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
                    permissionHelper.request(new PermissionCallback() {
                        @Override
                        public void onResult(List<String> permissions, boolean allPermissionsGranted) {
                            if (allPermissionsGranted) {
                                ((LiveApplyPresenter) presenter).requestChat(userId, userIdCallOther);
                            } else {
                                showPermissionIntro(getString(R.string.permission_denied_title), "\u65e0\u6cd5\u6b63\u5e38\u8fdb\u884c\u89c6\u9891\u901a\u8bdd", null);
                            }
                        }

                        @Override
                        public void onDenied(List<String> denied, boolean shouldRequest) {
                            showPermissionIntro(getString(R.string.permission_denied_title), "\u65e0\u6cd5\u6b63\u5e38\u8fdb\u884c\u89c6\u9891\u901a\u8bdd", null);
                        }
                    });
                }

                @Override
                public void onCancel() {

                }
            });

        }
    }

    @Override
    public void onBackPressed() {
        // An open input panel is closed first, and only a back press with no panel showing
        // finishes the activity. When chatFragment is null, back does nothing.
        if (chatFragment != null) {
            ChatHost2 keyboardView = chatFragment.keyboardHelper;
            boolean handled = false;
            if (keyboardView.panelView.isShown()) {
                keyboardView.setPanelVisible(false);
                handled = true;
            }
            if (!handled) {
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // needReload is set in onStop, so this runs once after each return to the screen. It
        // fetches messageCount messages relative to oldestMessage through getHistoryMessageList
        // and hands them to MessageLoadCallback.
        if (needReload) {
            V2TIMMessage newestMsg = oldestMessage;
            if (newestMsg != null) {
                byte[] data = newestMsg.getCustomElem().getData();
                String s = new String(data);
                logWarn("s=" + s);
            }
            String otherUserID = getPreference("USERID_OTHER", "");
            V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
            option.setCount(messageCount);
            if (newestMsg != null) {
                option.setLastMsg(newestMsg);
            }
            option.setUserID(otherUserID);
            option.setGetType(4);
            V2TIMManager.getMessageManager().getHistoryMessageList(option, new MessageLoadCallback(this, true,otherUserID));
            // Clearing the flag here keeps a resume that did not follow onStop from reloading
            // again.
            needReload = false;
            lastResumeTime = System.currentTimeMillis();
            String msg = "onResume=" + lastResumeTime;
            logDebug(msg);
        }
    }

    /**
     * 加载更多历史聊天数据
     */
    @Override
    public void onRefreshLoad(RefreshHost refreshHost) {
        // Prepends the page after latestMessage from the previous load, or the newest page again
        // if nothing has been loaded yet.
        loadHistoryMessages(latestMessage);
    }

    /**
     * A null lastMessage means the newest page. Pages are inserted above the existing items and
     * the refresh spinner is always stopped, whether the call succeeds or fails.
     */
    public final void loadHistoryMessages(V2TIMMessage lastMessage) {
        String msg = "getMsgHistory" + lastMessage;
        logDebug(msg);
        String otherUserId = getPreference("USERID_OTHER", "");
        V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
        option.setCount(messageCount);
        option.setLastMsg(lastMessage);
        option.setUserID(otherUserId);
        // The request goes out with the peer id from preferences, the page size and the cursor.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(otherUserId, messageCount, lastMessage, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                // An empty page changes neither cursor nor list; only the spinner is stopped.
                if (v2TIMMessages.size() > 0) {
                    // The cursors are taken before convertMessages reverses the list in place, so
                    // latestMessage is the last element in the order the SDK returned.
                    latestMessage = v2TIMMessages.get(v2TIMMessages.size() - 1);
                    oldestMessage = v2TIMMessages.get(0);
                    logWarn("newestV2TIMMessage=" + v2TIMMessages.get(0).getSeq());
                    byte[] data = latestMessage.getCustomElem().getData();
                    String s = new String(data);
                    logWarn("contentxxxx=" + s);
                    for (int i = 0; i < v2TIMMessages.size(); i++) {
                        byte[] data1 = v2TIMMessages.get(i).getCustomElem().getData();
                        String s1 = new String(data1);
                        String s2 = "content==" + s1;
                    }
                    // The page is reversed and each message is parsed; messages whose custom
                    // payload cannot be parsed are dropped.
                    List<MessageCustomEntity> msgList = convertMessages(ChatActivity.this, v2TIMMessages, true);
                    for (int i = 0; i < msgList.size(); i++) {
                        String content = msgList.get(i).getContent();
                        String s2 = "content=" + content;
                        logWarn(s2);
                    }
                    if (adapter == null) {
                        logInfo("mAdapter is null");
                    } else {
                        logInfo("mAdapter is not null");
                    }
                    // Inserting at index 0 puts the older page above what is already shown.
                    adapter.addData(0, msgList);
                    /**
                     * 表示第一次进入聊天页面
                     */
                    if (lastMessage == null) {
                        scrollToBottom();
                    }
                }
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                // The failure toast includes the SDK error code and description.
                String msg = "\u83b7\u53d6\u5931\u8d25code:" + code + ",msg=" + desc;
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * 上传相册照片
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Handles only request code 188 with RESULT_OK, and only the first selected item.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188 && data != null) {
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                String filePath = localMedia.get(0).getPath();
                int cropWidth = localMedia.get(0).getCropImageWidth();
                int cropHeight = localMedia.get(0).getCropImageHeight();
                int width = localMedia.get(0).getWidth();
                int height = localMedia.get(0).getHeight();
                String s = "filePath=" + filePath;
                logDebug(s);
                // From Android Q the picker path is resolved to a real file path; a compressed
                // copy, when present, takes priority over both.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    filePath = ResourceUtils.getRealPath(ChatActivity.this, Uri.parse(filePath));
                }
                boolean isCompressed = localMedia.get(0).isCompressed();
                if (isCompressed) {
                    filePath = localMedia.get(0).getCompressPath();
                }
                // Loading stays visible until the upload fails, returns an empty key, or the
                // message send reports back.
                showLoading();
                s = "filePath=" + filePath;
                logDebug(s);
                // Upload needs the credentials from setData; until they arrive nothing is sent and
                // an upload failure is shown.
                if (null != uploader){
                    // The upload can only run after setData has built the uploader; otherwise the
                    // else branch just reports failure.
                    uploader.upload(filePath, new RequestCallback() {
                        @Override
                        public void onPayInfo(UploadProgress request, long currentSize, long totalSize) {
                            // Multiplying by 1.0 forces floating-point division, so 512 of 2048
                            // bytes logs 0.25 rather than 0.
                            String s = "progress=" + (currentSize * 1.0 / totalSize);
                            logDebug(s);
                        }

                        @Override
                        public void load(Object obj, String key) {
                            // An empty key counts as no result: loading is hidden and nothing is
                            // sent.
                            if (TextUtils.isEmpty(key)) {
                                hideLoading();
                                return;
                            }
                            ImageSendSuccessEvent successEvent = new ImageSendSuccessEvent();
                            successEvent.setImgUrl(key);
                            // The image's original width and height are sent, not the crop size.
                            successEvent.setWidth(width);
                            successEvent.setHeight(height);
                            // The uploaded key is sent as a picture custom message, and its
                            // success callback hides the loading indicator.
                            sendCustomMessage("\u3010\u56fe\u7247\u3011", "picture", new BaseChatEvent(successEvent));
                        }

                        @Override
                        public void onError(String response) {
                            String s = "\u4e0a\u4f20\u5931\u8d25" + response;
                            ToastUtils.showToast(s);
                            hideLoading();
                        }
                    });

                } else {
                    hideLoading();
                    ToastUtils.showToast("\u4e0a\u4f20\u5931\u8d25");
                }

            }
        }
    }

    /**
     * Scrolls to the last adapter position. Nothing happens before initView has set recyclerView,
     * and it depends on the static adapter also being set.
     */
    public static void scrollToBottom() {
        if (recyclerView != null) {
            String msg = "mAdapter.getItemCount() =" + adapter.getItemCount();
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * 1.发送礼物成功回调
     */
    @Subscribe
    public void giftSendSuccess(GiftSendSuccessEvent event) {
        // EventBus subscriber: a completed gift send is wrapped and sent to the peer as a gift
        // custom message.
        BaseChatEvent baseChatEvent = new BaseChatEvent();
        baseChatEvent.setEvent(event);
        sendCustomMessage("\u3010\u793c\u7269\u3011", "gift", baseChatEvent);
    }

    /**
     * 2.发送语音成功回调
     */
    @Subscribe
    public void voiceSendSuccess(VoiceSendSuccessEvent voiceSuccessBody) {
        // EventBus subscriber: a finished voice recording is wrapped and sent as an audio custom
        // message.
        BaseChatEvent event = new BaseChatEvent(voiceSuccessBody);
        sendCustomMessage("\u3010\u8bed\u97f3\u3011", "audio", event);
    }

    private Rect r = new Rect();

    /**
     * 3.模块发送消息转换bean类：聊天，礼物，图片
     */
    public final void sendCustomMessage(String systemText, String msgType, BaseChatEvent event) {
        // Sends one custom message and shows it on success. When MessageHelper reports the chat
        // time as expired, a local localTime system message is inserted first so that it can be
        // shown together with the sent message.
        boolean chatExpired = MessageHelper.isChatTimeExpired();
        if (chatExpired) {
            List<V2TIMMessage> systemMessage = new ArrayList<>();
            // The inserted system message is collected in this list so the send callback can
            // display it along with the sent message.
            MessageHelper.insertSystemMessage("localTime", true, new V2TIMValueCallback<V2TIMMessage>() {

                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    systemMessage.add(v2TIMMessage);
                }

                @Override
                public void onError(int errorCode, String errorMessage) {

                }
            });
            MessageHelper.sendCustomMessage(systemText, msgType, event, new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage message) {
                    // On success, loading is hidden and the sent message becomes the onResume
                    // reload cursor. It is then appended with isSelf true, and a LastChatEvent
                    // carrying the peer id is posted.
                    hideLoading();
// 消息发送成功的逻辑处理
                    oldestMessage = message;
                    logWarn("newestV2TIMMessage=" + message.getSeq());
                    systemMessage.add(message);
                    ChatActivity.this.addMessages(systemMessage, true);
                    LastChatEvent lastChatEvent = new LastChatEvent();
                    lastChatEvent.setUserID(otherUserId);
                    MessageBus.getDefault().post(lastChatEvent);
                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onError(int code, String desc) {
// 消息发送失败的逻辑处理
                    hideLoading();
                    String msg = "code=" + code + ",desc=" + desc;
                    logDebug(msg);
                    if ("\u60a8\u7684\u4f59\u989d\u4e0d\u8db3".equals(desc)) {
                        showRechargeDialog();
                    }
                }
            });
        } else {
            MessageHelper.sendCustomMessage(systemText, msgType, event, new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage message) {
                    hideLoading();
// 消息发送成功的逻辑处理
                    oldestMessage = message;
                    logWarn("newestV2TIMMessage=" + message.getSeq());
                    ChatActivity.this.addMessage(message, true);
                    LastChatEvent lastChatEvent = new LastChatEvent();
                    lastChatEvent.setUserID(otherUserId);
                    MessageBus.getDefault().post(lastChatEvent);
                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onError(int code, String desc) {
// 消息发送失败的逻辑处理
                    hideLoading();
                    String msg = "code=" + code + ",desc=" + desc;
                    logDebug(msg);
                    if ("\u60a8\u7684\u4f59\u989d\u4e0d\u8db3".equals(desc)) {
                        showRechargeDialog();
                    }
                }
            });

        }
    }

    //视频连接失败
    @Subscribe
    public void videoCallConnectFailed(VideoCallOverEvent event) {
        // EventBus subscriber for a failed video call. It writes a tip message with the event's
        // text into local storage without sending it, and shows it once the insert succeeds.
        List<V2TIMMessage> systemMessage = new ArrayList<>();
        String msgContent = event.getMsgContent();
        V2TIMValueCallback<V2TIMMessage> callback = new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                systemMessage.add(message);
                addMessages(systemMessage, true);
            }

            @Override
            public void onError(int code, String desc) {

            }
        };
        // The shared MessageHelper ids are refreshed from preferences before the insert call uses
        // them.
        MessageHelper.selfUserId = MessageHelper.getPref("USERID", "");
        MessageHelper.otherUserId = MessageHelper.getPref("USERID_OTHER", "");
        CustomMessageBean bean = MessageHelper.buildTipMessage();
        CustomMessageBean.DataBean data = bean.data;
        // The tip is stored with msgType "word" and the current time, and its content is the event
        // text.
        data.msgType = "word";
        data.time = System.currentTimeMillis();
        bean.data.content = msgContent;
        // The bean is serialised with Gson using CustomMessageTypeToken's type and stored as the
        // custom payload bytes.
        String json = new Gson().toJson(bean, new CustomMessageTypeToken().getType());
        V2TIMMessageManager messageManager = V2TIMManager.getMessageManager();
        // Stored locally in the conversation with the other user, with the current user as the
        // sender.
        messageManager.insertC2CMessageToLocalStorage(messageManager.createCustomMessage(json.getBytes()), MessageHelper.otherUserId,
                MessageHelper.selfUserId, callback);
    }

    /**
     * Parses SDK messages into list entities, skipping any whose payload does not parse. When
     * isEntity is true, the caller's list is reversed in place before conversion.
     */
    public static List<MessageCustomEntity> convertMessages(ChatActivity chatActivity, List<V2TIMMessage> v2TIMMessages, boolean isEntity) {
        List<MessageCustomEntity> msgList;
        chatActivity.tempMessageList.clear();
        if (isEntity) {
            Collections.reverse(v2TIMMessages);
        }
        for (V2TIMMessage v2TIMMessage : v2TIMMessages) {
            CustomMessageBean customMessage = MessageHelper.parseCustomMessage(v2TIMMessage);
            if (customMessage != null) {
                MessageCustomEntity entity = MessageHelper.toMessageEntity(customMessage, v2TIMMessage);
                chatActivity.tempMessageList.add(entity);
            }
        }
        msgList = chatActivity.tempMessageList;
        return msgList;
    }

    /**
     * 4.刷新页面对方发代消息（多条目）
     */
    public void addMessages(List<V2TIMMessage> systemMessage, boolean isSelf) {

        List<MessageCustomEntity> messageCustomEntities = new ArrayList<>();
        for (V2TIMMessage msg : systemMessage) {
//获取消息内容
            CustomMessageBean customMessage = MessageHelper.parseCustomMessage(msg);
            MessageCustomEntity entity;
            if (isSelf) {
                entity = MessageHelper.toMessageEntity(customMessage, msg);
                if (entity == null) {
                    continue;
                }
            } else {
                if (customMessage == null) {
                    continue;
                }
                if (customMessage.data == null) {
                    continue;
                }
                // Example: with the peer "42", an incoming message from "42" is kept, a localTime
                // message from any sender is kept, and a word message from "7" is skipped.
                if (!customMessage.data.fromUser.memberId.equals(otherUserId) &&
                        !customMessage.data.msgType.equals("localTime")) {
                    continue;
                }
                entity = MessageHelper.toMessageEntity(customMessage, msg);
                if (entity == null) {
                    continue;
                }
            }
            messageCustomEntities.add(entity);
        }

        adapter.addItems(messageCustomEntities);
        scrollToBottom();
    }

    /**
     * 5.刷新单条消息
     */
    public void addMessage(V2TIMMessage msg, boolean isSelf) {

//获取消息内容
        CustomMessageBean customMessage = MessageHelper.parseCustomMessage(msg);
        MessageCustomEntity entity;
        if (isSelf) {
            entity = MessageHelper.toMessageEntity(customMessage, msg);
            if (entity == null) {
                return;
            }
        } else {
            if (customMessage == null) {
                return;
            }
            if (customMessage.data == null) {
                return;
            }
            if (!customMessage.data.fromUser.memberId.equals(otherUserId)) {
                return;
            }
            entity = MessageHelper.toMessageEntity(customMessage, msg);
            if (entity == null) {
                return;
            }
        }
        adapter.addItem(entity);
        scrollToBottom();
    }

    @Subscribe
    public void refreshMsg(V2TIMMessage msg) {
        String msg1 = "msg=" + msg.toString();
        logDebug(msg1);
        oldestMessage = msg;
        boolean chatExpired = MessageHelper.isChatTimeExpired();
        if (chatExpired) {
            List<V2TIMMessage> systemMessage = new ArrayList<>();
            MessageHelper.insertSystemMessage("localTime", false, new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    systemMessage.add(v2TIMMessage);
                    // The separator is added before the message so it appears above it, and isSelf
                    // false relies on addMessages letting localTime through.
                    systemMessage.add(msg);
                    addMessages(systemMessage, false);
                }

                @Override
                public void onError(int code, String desc) {
                    // If the separator cannot be inserted, only a log line is written and the
                    // incoming message is not added.
                    String s = "ErrorCode=" + code + ",desc=" + desc;
                    logDebug(s);
                }
            });
        } else {
            addMessage(msg, false);
        }
    }

    /**
     * 6.礼物展示动画
     */
    public List<String> pendingEffects = new ArrayList<>();

    @Subscribe
    public void giftEffectShow(GiftSendEvent event) {
        // A new effect starts playing only when the queue is empty; otherwise it waits behind the
        // ones already queued.
        if (pendingEffects.size() >= 1) {
            pendingEffects.add(event.getEffects());
        } else {
            pendingEffects.add(event.getEffects());
            MessageHelper.loadSvga(ChatActivity.this, svgaImageView, event.getEffects());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * 消息文字变化监听
     *
     * @param s
     * @param start
     * @param before
     * @param count
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        logDebug("onNewIntent");
    }

    @Override
    public void onPause() {
        super.onPause();
        logDebug("onPause");
    }


    @Override
    public void onStop() {
        super.onStop();
        // Marks that onResume should fetch messages again when the user comes back.
        needReload = true;
        logDebug("onStop");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPageSelected() {

    }

    /**
     * Set in onStop and cleared by the first onResume that follows it.
     */
    public boolean needReload = false;
    /**
     * Credentials stay empty until setData fills them.
     */
    public String accessKeyId = "", accessKeySecret = "", securityToken = "";
    public boolean isFromHelp = false;

    /**
     * When the view collapses and the stored showFollowedDialog flag is false, the follow dialog
     * is shown.
     */
    @Override
    public void setExpanded(boolean expanded) {
        boolean showFollowedDialog = getBoolean("showFollowedDialog", false);
        if (!expanded && !showFollowedDialog) {
            DialogHelper.getInstance().showFollowDialog(this, new ChatActivity$11(this)
            );
        }
    }

    /**
     * 关注成功代理接口
     */
    @Override
    public void onRefresh() {
        ToastUtils.showToast("\u5173\u6ce8\u6210\u529f");
    }

    @Override
    public void onGiftClicked() {
        // Opens the video call screen as the dialing side, passing the peer id from preferences
        // with the peer's avatar and nickname.
        String userIdCallOther = getPreference("USERID_OTHER", "");
        Intent intent = new Intent(ChatActivity.this, ChatVideoActivity.class);
        intent.putExtra("isSelfDial", true);
        intent.putExtra("videoCallOtherId", userIdCallOther);
        intent.putExtra("videoCallOtherFaceUrl", otherAvatarUrl);
        intent.putExtra("videoCallOtherNickname", otherNickname);
        intent.putExtra("videoCallShow", false);
        startActivity(intent);
    }

    /**
     * Stores the credentials in the fields and in preferences, then builds the uploader that
     * onActivityResult needs for picture upload.
     */
    @Override
    public void setData(STSCertBean.DatasBean data) {
        accessKeyId = data.getAccessKeyId();
        accessKeySecret = data.getAccessKeySecret();
        securityToken = data.getSecurityToken();
        saveString("STS_KEY_ID", accessKeyId);
        saveString("STS_KEY_SECRET", accessKeySecret);
        saveString("STS_SECURITY_TOKEN", securityToken);
        uploader = OssUploader.initialize(accessKeyId, accessKeySecret, securityToken);
    }

    /**
     * Each onStart from the SVGA view drops the head of pendingEffects and loads the next one if
     * there is any. For example, [A, B, C] becomes [B, C] and B starts, while [A] becomes empty.
     */
    public TabSelectedListener stsListener = new TabSelectedListener() {
        @Override
        public void onStart() {
            if (pendingEffects.size() > 1) {
                pendingEffects.remove(0);
                String effects = pendingEffects.get(0);
                MessageHelper.loadSvga(ChatActivity.this, svgaImageView, effects);
            } else if (pendingEffects.size() > 0) {
                pendingEffects.remove(0);
            }
        }

        @Override
        public void onEnd() {

        }

        @Override
        public void onProgress(int percent, double totalSize) {

        }
    };
}
