/*
 * Shows a positioned popup card for a matched user, with avatar, nickname, match degree, city and
 * age, plus an action button and a close button. The type string passed in chooses the behaviour.
 * "30" labels the action as a video chat and starts a countdown timer, and "25" schedules an
 * automatic dismiss after ten seconds. A video call checks the anchor id first, then the audio and
 * camera permissions, then calls applyChat before opening ChatVideoActivity. The handler and the
 * countdown timer are created lazily and are stopped together in onDismiss.
 */
package com.spring.happy.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.PositionPopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.R;
import com.spring.happy.conversation.ChatVideoActivity;
import com.spring.happy.event.LuckyMatchEvent;
import com.spring.happy.dialog.LuckyMatchDialog$1;

import app.popup.core.config.DialogConfig;
import app.dialog.listener.DialogListener;
import app.dialog.listener.LuckyMatchDismissRunnable;
import app.dialog.listener.LuckyMatchDetailClickListener;
import app.dialog.listener.LuckyMatchCloseClickListener;
import app.dialog.listener.DialogHelper;
import app.dialog.listener.PermissionItemFiller;
import app.dialog.listener.LuckyMatchCountDown;
import app.ui.base.api.ChatApi;
import app.permission.request.PermissionHelper;

import app.common.util.toast.ToastUtils;
import app.image.loader.ImageLoader;
import app.image.loader.ImageRequest;
import app.common.text.util.StringBuilderUtils;

import async.core.thread.android.main.MainThreadSchedulers;
import base.core.common.lazy.factory.LazyValues;
import base.core.common.observer.SimpleObserver;
import rx.stream.core.scheduler.WorkerSchedulers;

import runtime.LazyValue;
import runtime.support.function.Producer;
import runtime.support.internal.Checks;
import runtime.support.internal.FunctionBase;

/**
 * <pre>
 * desc   : 幸运匹配弹窗
 * </pre>
 */
public final class LuckyMatchDialog extends PositionPopupView {
    /**
     * Lazily created Handler, used only to post and remove dismissTask.
     */
    public final LazyValue handlerLazy;
    public final String type;
    /**
     * The match data read by onCreate and by the call flow; setData can replace it, but onCreate
     * does not rebind views that are already filled.
     */
    public LuckyMatchEvent data;
    public RoundedImageView avatarView;
    public TextView nicknameView;
    public TextView matchDegreeView;
    public TextView cityView;
    public TextView ageView;
    public TextView actionView;
    public ImageView closeView;
    public TextView countDownView;
    public LinearLayout cardContainer;
    public final LazyValue countDownTimerLazy;
    /**
     * Runnable that dismisses the card; it is posted with a delay for type "25" and removed in
     * onDismiss.
     */
    public final Runnable dismissTask;
    public static final int DEFAULT_STATE = 0;

    public final void requestVideoCall() {
        // A missing anchor id ends the flow here: the popup is dismissed and a failure toast is
        // shown, before any permission is checked.
        if (data.getAnchorId() == null || TextUtils.isEmpty(String.valueOf(data.getAnchorId()))) {
            dismiss();
            ToastUtils.show("呼叫失败~");
            return;
        }
        // Both RECORD_AUDIO and CAMERA must already be granted to skip the explanation dialog; if
        // either is missing, the user sees the intro first.
        if (PermissionHelper.isGranted(getContext(), "android.permission.RECORD_AUDIO") && PermissionHelper.isGranted(getContext(), "android.permission.CAMERA")) {
            startVideoChat();
            return;
        }
        DialogHelper instance = DialogHelper.getInstance();
        Context context = getContext();
        String string = getContext().getString(R.string.permission_audio_title);
        String string2 = getContext().getString(R.string.permission_camera_title);
        String string3 = getContext().getString(R.string.permission_audio_desc);
        String string4 = getContext().getString(R.string.permission_camera_desc);
        // Confirming requests both permissions together, and LuckyMatchDialog$4$1 decides what
        // follows. Cancelling requests nothing, so no call starts.
        DialogListener listener = new DialogListener() {
            @Override
            public void onConfirm() {
                Context context = LuckyMatchDialog.this.getContext();
                PermissionHelper permissionHelper = new PermissionHelper(context);
                permissionHelper.addPermissions("android.permission.RECORD_AUDIO", "android.permission.CAMERA");
                permissionHelper.request(new LuckyMatchDialog$4$1(LuckyMatchDialog.this));
            }

            @Override
            public void onCancel() {
            }
        };
        PermissionIntroDialog dialog = new PermissionIntroDialog(context, R.layout.dialog_list_permission_introduce, listener);
        // Titles and descriptions pair up by index, audio first and camera second, so the two
        // arrays must stay in the same order.
        String[] strArr = {string, string2};
        String[] strArr2 = {string3, string4};
        dialog.setOnCreateViewListener(new PermissionItemFiller(instance, dialog, strArr, context, strArr2));
        DialogConfig config = new DialogConfig();
        config.popupType = 1;
        config.hasShadow = false;
        // The chained assignment sets both flags to FALSE, so the intro can only be left through
        // its own buttons, not by an outside touch or the back key.
        config.dismissOnTouchOutside = config.dismissOnBackPressed = Boolean.FALSE;
        dialog.config = config;
        dialog.show();
    }

    /**
     * Sends applyChat with the anchor id as a form field, and handles the result on the main
     * thread. onNext opens ChatVideoActivity as a self-dialled call carrying the other user's id,
     * photo and nickname. onComplete then dismisses the card if it is still showing. onError shows
     * the throwable's message in a toast.
     */
    public final void startVideoChat() {
        Integer anchorId = data.getAnchorId();
        ChatApi.getInstance().getApi().applyChat(app.net.client.RetrofitClient.fields("anchorId", String.valueOf(anchorId))).subscribeOn(WorkerSchedulers.BACKGROUND)
                .subscribeOn(MainThreadSchedulers.mainThread())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new SimpleObserver() {
            @Override
            public void onNext(Object o) {
                Intent intent = new Intent(LuckyMatchDialog.this.getContext(), ChatVideoActivity.class);
                intent.putExtra("isSelfDial", true);
                intent.putExtra("videoCallOtherId", String.valueOf(anchorId));
                intent.putExtra("videoCallOtherFaceUrl", LuckyMatchDialog.this.getData().getPhoto());
                intent.putExtra("videoCallOtherNickname", LuckyMatchDialog.this.getData().getNickname());
                intent.putExtra("videoCallShow", false);
                LuckyMatchDialog.this.getContext().startActivity(intent);
            }

            @Override
            public void onComplete() {
                if (LuckyMatchDialog.this.isShow()) {
                    LuckyMatchDialog.this.dismiss();
                }
            }

            @Override
            public void onError(Throwable th) {
                ToastUtils.show(th == null ? null : th.getMessage());
            }
        });
    }

    /**
     * The lazy values only hold factories at this point. The countdown timer is built from this
     * dialog on first access, and the handler is built the same way.
     */
    public LuckyMatchDialog(Activity activity, LuckyMatchEvent luckyMatchEvent, String str) {
        super(activity);
        this.data = luckyMatchEvent;
        this.type = str;
        final class CountDownTimerFactory extends FunctionBase implements Producer {
            @Override
            public Object invoke() {
                return new LuckyMatchCountDown(LuckyMatchDialog.this);
            }

            public CountDownTimerFactory() {
                super(0);
            }
        }
        this.countDownTimerLazy = LazyValues.of(new CountDownTimerFactory());
        this.dismissTask = new LuckyMatchDismissRunnable(this);
        this.handlerLazy = LazyValues.of(LuckyMatchDialog$1.INSTANCE);
    }

    /**
     * The first call creates the Handler on the thread making that call; later calls return the
     * same instance.
     */
    private final Handler getMHandler() {
        return (Handler) handlerLazy.getValue();
    }

    public final CountDownTimer getCountDownTimer() {
        return (CountDownTimer) countDownTimerLazy.getValue();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_lucky_match;
    }

    public final LuckyMatchEvent getData() {
        return data;
    }

    public final Runnable getR() {
        return dismissTask;
    }

    public final String getType() {
        return type;
    }

    public final void setData(LuckyMatchEvent luckyMatchEvent) {
        data = luckyMatchEvent;
    }

    /**
     * getCountDownTimer creates the timer if it was never started, for example when type is not
     * "30", so cancel always has an instance to act on.
     */
    @Override
    public void onDismiss() {
        getMHandler().removeCallbacks(dismissTask);
        getCountDownTimer().cancel();
    }
    
    @Override
    public void onCreate() {
        avatarView = findViewById(R.id.lucky_match_dialog_avatar);
        nicknameView = findViewById(R.id.lucky_match_dialog_nickname);
        matchDegreeView = findViewById(R.id.lucky_match_dialog_match_degree);
        cityView = findViewById(R.id.lucky_match_dialog_city);
        ageView = findViewById(R.id.lucky_match_dialog_age);
        actionView = findViewById(R.id.lucky_match_dialog_action);
        closeView = findViewById(R.id.lucky_match_dialog_close_btn);
        countDownView = findViewById(R.id.lucky_match_dialog_count_down);
        cardContainer = findViewById(R.id.lucky_match_dialog_card_container);
        // The photo loads with a placeholder shown until it arrives; unlike the text views,
        // avatarView is passed without a null check.
        ImageRequest<Drawable> imageRequest = (ImageRequest) ImageLoader.with(getContext()).load(data.getPhoto()).placeholder(R.drawable.image_placeholder);
        imageRequest.into(avatarView);
        if (nicknameView != null) {
            nicknameView.setText(data.getNickname());
        }
        if (matchDegreeView != null) {
            // For a match degree of 87 this produces "匹配度87%".
            matchDegreeView.setText(StringBuilderUtils.create("匹配度").append(data.getMatchDegree()).append('%').toString());
        }
        if (cityView != null) {
            // A null or empty city falls back to "火星".
            cityView.setText(TextUtils.isEmpty(data.getCity()) ? "火星" : data.getCity());
        }
        if (ageView != null) {
            // An age of 25 displays as "25岁".
            ageView.setText(data.getAge() + "岁");
        }
        if (actionView != null) {
            // Type "30" shows the countdown and starts the timer, and any other type hides the
            // countdown. The whole choice sits inside the actionView null check, so without that
            // view the timer never starts.
            if (Checks.areEqual(getType(), "30")) {
                actionView.setText("视频聊天");
                if (countDownView != null) {
                    countDownView.setVisibility(View.VISIBLE);
                }
                getCountDownTimer().start();
            } else {
                actionView.setText("立即查看");
                if (countDownView != null) {
                    countDownView.setVisibility(View.GONE);
                }
            }
        }
        if (cardContainer != null) {
            cardContainer.setOnClickListener(new LuckyMatchDetailClickListener(this));
        }
        if (closeView != null) {
            closeView.setOnClickListener(new LuckyMatchCloseClickListener(this));
        }
        // For type "25", the card dismisses itself after 10000 ms unless onDismiss removes the
        // task first.
        boolean areEqual = Checks.areEqual(type, "25");
        if (areEqual) {
            getMHandler().postDelayed(dismissTask, 10000L);
        }
    }

}
