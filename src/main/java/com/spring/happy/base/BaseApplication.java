/*
 * Sets up process-wide state at app start: a default pull-to-refresh header and footer, a 128 MiB
 * HTTP response cache, and analytics, SDK and crash reporting gated on the stored agreement flag.
 * It also sets an ExoPlayer-backed video player and adds one listener that turns incoming custom
 * IM messages into events, dialogs, sounds or screens. The listener reads each message's JSON once
 * to get its type, parses it again with a type-specific Gson token, and either hands the body to
 * MessageDispatcher or acts on it directly. It reads shared flags from AppConfig and user settings
 * from AppPrefs, and uses currentActivity as the host for dialogs. getResources and
 * onConfigurationChanged together hold the font scale at 1.
 */
package com.spring.happy.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.net.http.HttpResponseCache;
import android.os.Vibrator;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.spring.happy.bean.IMBaseBean;
import com.spring.happy.bean.LiveApplyChatBean;
import com.spring.happy.conversation.ChatVideoActivity;
import com.spring.happy.event.ChatSendGiftEvent;
import com.spring.happy.event.GiftSendEvent;
import com.spring.happy.event.LuckyMatchEvent;
import com.spring.happy.event.TaskFinishEvent;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import app.permission.request.PermissionHelper;
import app.core.config.AppConfig;
import app.dialog.listener.DialogHelper;
import app.dialog.listener.GiftDialogLauncher;
import app.dialog.listener.TaskFinishHelper;
import app.chat.room.lifecycle.ChatHost2;
import app.chat.room.media.AccountFrozenTypeToken;
import app.chat.room.media.AppUtils;
import app.chat.room.media.CallCancelEventType;
import app.chat.room.media.GiftMessageTypeToken;
import app.chat.room.media.GiftSendTypeToken;
import app.chat.room.media.IMMessageParser;
import app.chat.room.media.BlackListCallback;
import app.chat.room.media.LiveApplyChatTypeToken;
import app.chat.room.media.LiveApplyDatasTypeToken;
import app.chat.room.media.LuckyMatchRetryTypeToken;
import app.chat.room.media.FilterUtils;
import app.chat.room.media.NeedChargeTypeToken;
import app.chat.room.media.RoomClosedTypeToken;
import app.chat.room.media.SoundPlayer;
import app.chat.room.media.TaskFinishTypeToken;
import app.chat.room.media.VibratorUtils;
import app.chat.room.media.VideoCallOverTypeToken;
import app.util.ResourceUtils;
import app.core.data.prefs.AppPrefs;
import event.core.dispatch.MessageDispatcher;
import runtime.internal.checks.NullChecks;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class BaseApplication extends Application {
    /**
     * Set in onCreate from getApplicationContext(). The IM handler casts it back to
     * BaseApplication to reach currentActivity, which works because an Application's application
     * context is the Application itself.
     */
    public static Context appContext;
    /**
     * Read, not written, in this class: the IM handler passes it as the host activity for award,
     * gift and lucky-match dialogs.
     */
    public Activity currentActivity;
    public static int activityCount;
    static {
        // Runs once when the class loads, before any SmartRefreshLayout is built, so every layout
        // created without its own header or footer gets these classic ones.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                // Header title text is set to size 13, while the footer keeps the library
                // defaults.
                return new ClassicsHeader(context).setTextSizeTitle(13);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first because later steps in onCreate and the message listener read appContext.
        appContext = getApplicationContext();
        registerActivityLifecycleCallbacks(new ChatHost2(this));
        {
            Vibrator vibrator1 = (Vibrator) appContext.getSystemService(VIBRATOR_SERVICE);

            PermissionHelper.initialized = true;
        }
        // Responses are cached in an https subfolder of the app cache directory; 1024 * 1024 * 128
        // is 134,217,728 bytes, that is 128 MiB.
        File cacheDir = new File(getCacheDir(), "https");
        try {
            HttpResponseCache.install(cacheDir, 1024 * 1024 * 128);
        } catch (IOException e) {
            // On failure the stack trace is printed and startup goes on with no response cache
            // installed.
            e.printStackTrace();
        }


        // 预初始化
        UMConfigure.preInit(this,"YOUR_UMENG_APP_KEY",ResourceUtils.getChannel(this));
        // 同意隐私政策后，初始化友盟和腾讯
        if (AppPrefs.getInstance().getBoolean("key_agreement", false)) {
            // 设置X5加载内核
            HashMap<String, Object> map = new HashMap();
            map.put("use_speedy_classloader", true);
            map.put("use_dexloader_service", true);
            QbSdk.initTbsSettings(map);
            // Full analytics init follows the unconditional preInit and runs only when
            // key_agreement is true. If the flag is false on this launch, analytics, SDK setup and
            // crash reporting all stay off for the life of this process, since onCreate runs once
            // per process.
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            AppUtils.initSdk(getApplicationContext());
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        }


        // Registered on every launch, whatever the agreement flag. It only acts on messages that
        // carry a custom element; messages without one get no handling here.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                super.onRecvNewMessage(msg);
                // Created on the first message and reused for all later ones; its gson field does
                // every typed parse below.
                if (IMMessageParser.instance == null) {
                    IMMessageParser.instance = new IMMessageParser();
                }
                IMMessageParser parser = IMMessageParser.instance;
                AppPrefs.getInstance().prefs.getString("USERID", "");
                // If the user has never set them, ring defaults to on and vibration to off.
                boolean sound = AppPrefs.getInstance().getBoolean("chat_ring", true);
                boolean vibrate = AppPrefs.getInstance().getBoolean("chat_vibrate", false);
                V2TIMCustomElem customElem = msg.getCustomElem();
                if (customElem != null) {
                    // The raw bytes become a string with the platform default charset before JSON
                    // parsing.
                    String data = new String(customElem.getData());
                    NullChecks.log("ChatVideoActivity", "tag");
                    NullChecks.log("data=" + data, "msg");
                    try {
                        JSONObject json = new JSONObject(data);
                        // Messages with no body key take the else branch below, which only alerts
                        // and forwards the raw V2TIMMessage.
                        if (json.has("body")) {
                            // A missing type key throws JSONException here, which the catch at the
                            // end logs and swallows.
                            String type = json.getString("type");
                            json.getJSONObject("body");
                            IMBaseBean bean;
                            // 按消息类型解析；未直接处理的类型在switch后统一分发消息体
                            switch (type) {
                                // Cases ending in return handle the message fully. Cases ending in
                                // break leave bean set and fall through to the single dispatch
                                // after the switch. For example, type 8 is parsed with
                                // RoomClosedTypeToken, breaks, and its body is dispatched there.
                                case "1":
                                    bean = (IMBaseBean) parser.gson.fromJson(data, new GiftSendTypeToken(parser).getType());
                                    MessageDispatcher.getInstance().dispatch(bean.getBody());
                                    ((GiftSendEvent) bean.getBody()).getSender();
                                    return;
                                case "2":
                                case "3":
                                    bean = (IMBaseBean) parser.gson.fromJson(data, new NeedChargeTypeToken(parser).getType());
                                    MessageDispatcher.getInstance().dispatch(bean.getBody());
                                    // Types 2 and 3 always dispatch first. The ring then plays
                                    // only when no call is in progress, the message came from
                                    // someone else and ring is enabled; these types never vibrate.
                                    if (AppConfig.inCall || msg.isSelf() || !sound) {
                                        return;
                                    }
                                    SoundPlayer.getInstance(appContext).play();
                                    return;
                                case "4":
                                    // Type 4 opens the video chat screen straight from the
                                    // application context with the parsed Datas body. Unlike type
                                    // 28, no in-call, debug or visibility check applies.
                                    ChatVideoActivity.startVideoChat(appContext,
                                            (LiveApplyChatBean.Datas) ((IMBaseBean) parser.gson.fromJson(data,
                                                    new LiveApplyDatasTypeToken(parser).getType())).getBody());
                                    return;
                                case "5":
                                    bean = (IMBaseBean) parser.gson.fromJson(data, new BlackListCallback(parser).getType());
                                    break;
                                case "6":
                                case "7":
                                    bean = (IMBaseBean) parser.gson.fromJson(data, new CallCancelEventType(parser).getType());
                                    break;
                                case "8":
                                    bean = (IMBaseBean) parser.gson.fromJson(data, new RoomClosedTypeToken(parser).getType());
                                    break;
                                case "9":
                                    bean = (IMBaseBean) parser.gson.fromJson(data, new VideoCallOverTypeToken(parser).getType());
                                    break;
                                case "24":
                                    TaskFinishEvent event = (TaskFinishEvent) ((IMBaseBean) parser.gson.fromJson(data,
                                            new TaskFinishTypeToken(parser).getType())).getBody();
                                    Activity taskActivity = ((BaseApplication) appContext).currentActivity;
                                    // The shared helper is created with double-checked locking,
                                    // then the award is shown on whatever activity is current.
                                    // Nothing is dispatched for type 24.
                                    if (TaskFinishHelper.instance == null) {
                                        synchronized (TaskFinishHelper.class) {
                                            if (TaskFinishHelper.instance == null) {
                                                TaskFinishHelper.instance = new TaskFinishHelper();
                                            }
                                        }
                                    }
                                    TaskFinishHelper.instance.show(taskActivity, event.getAward());
                                    return;
                                case "25":
                                    // Lucky-match retry prompts appear only while
                                    // AppConfig.enabled is true; otherwise the message is dropped
                                    // without dispatch.
                                    if (!AppConfig.enabled) return;
                                    LuckyMatchEvent retryEvent = (LuckyMatchEvent) ((IMBaseBean) parser.gson.fromJson(data,
                                            new LuckyMatchRetryTypeToken(parser).getType())).getBody();
                                    DialogHelper.getInstance().showLuckyMatchDialog(((BaseApplication) appContext).currentActivity, retryEvent, "25");
                                    return;
                                case "26":
                                    bean = (IMBaseBean) parser.gson.fromJson(data, new AccountFrozenTypeToken(parser).getType());
                                    break;
                                case "28":
                                    // Incoming call screens are suppressed in debug mode, during a
                                    // call, or while AppConfig.visible is false. In any of those
                                    // cases the message is dropped, not queued.
                                    if (AppConfig.debugMode || AppConfig.inCall || !AppConfig.visible) return;
                                    LiveApplyChatBean.Datas applyDatas = (LiveApplyChatBean.Datas) ((IMBaseBean) parser.gson.fromJson(data,
                                            new LiveApplyChatTypeToken(parser).getType())).getBody();
                                    ChatVideoActivity.startVideoCallShow(appContext, applyDatas);
                                    return;
                                case "29":
                                    // Gift dialogs follow the same debug-mode and in-call rules as
                                    // type 28 but ignore visibility.
                                    if (AppConfig.debugMode || AppConfig.inCall) return;
                                    IMBaseBean giftBean = (IMBaseBean) parser.gson.fromJson(data, new GiftMessageTypeToken(parser).getType());
                                    Activity giftActivity = ((BaseApplication) appContext).currentActivity;
                                    if (GiftDialogLauncher.instance == null) {
                                        synchronized (GiftDialogLauncher.class) {
                                            if (GiftDialogLauncher.instance == null) {
                                                GiftDialogLauncher.instance = new GiftDialogLauncher();
                                            }
                                        }
                                    }
                                    GiftDialogLauncher.instance.showGiftDialog(giftActivity, (ChatSendGiftEvent) giftBean.getBody());
                                    return;
                                case "30":
                                    // Type 30 needs enabled true and debug mode off. It passes 30
                                    // as the dialog tag, where the retry path passes 25.
                                    if (!AppConfig.enabled || AppConfig.debugMode) return;
                                    LuckyMatchEvent matchEvent = (LuckyMatchEvent) ((IMBaseBean) parser.gson.fromJson(data,
                                            new FilterUtils(parser).getType())).getBody();
                                    DialogHelper.getInstance().showLuckyMatchDialog(((BaseApplication) appContext).currentActivity, matchEvent, "30");
                                    return;
                                // Any type not listed, such as 10 or 27, is ignored, with no parse
                                // and no dispatch.
                                default:
                                    return;
                            }
                            // Reached only from types 5, 6, 7, 8, 9 and 26, which all send their
                            // typed body to the dispatcher with no sound or vibration.
                            MessageDispatcher.getInstance().dispatch(bean.getBody());
                        } else {
                            // 无消息体：非自己发送时提示音和振动，再分发原始消息
                            if (!AppConfig.inCall && !msg.isSelf()) {
                                if (sound) {
                                    SoundPlayer.getInstance(appContext).play();
                                }
                                if (vibrate) {
                                    VibratorUtils.getInstance(appContext);
                                    // Pattern values are durations in milliseconds, starting with
                                    // a delay: wait 50, buzz 200, pause 100, buzz 200, about 550
                                    // ms in all. Repeat index -1 below plays it once.
                                    long[] pattern = {50L, 200L, 100L, 200L};
                                    AudioAttributes attributes = new AudioAttributes.Builder()
                                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                            .setUsage(AudioAttributes.USAGE_ALARM)
                                            .build();
                                    VibratorUtils.vibrator.vibrate(pattern, -1, attributes);
                                }
                            }
                            NullChecks.log("IM", "tag");
                            NullChecks.log("else", "msg");
                            // Unlike the body path, listeners here receive the whole V2TIMMessage
                            // rather than a parsed body.
                            MessageDispatcher.getInstance().dispatch(msg);
                        }
                    } catch (Exception e) {
                        // Catches JSON errors and any cast or null failure from the typed parses.
                        // Only the exception message is logged, and the IM message is otherwise
                        // dropped.
                        String errorMessage = e.getMessage();
                        NullChecks.log("IM", "tag");
                        NullChecks.log(errorMessage, "msg");
                    }
                }
            }

            // Read receipts and revoked messages get only the base listener's default handling.
            @Override
            public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
                super.onRecvC2CReadReceipt(receiptList);
            }

            @Override
            public void onRecvMessageRevoked(String msgID) {
                super.onRecvMessageRevoked(msgID);
            }
        });
        // 使用ExoPlayer解码
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setPlayerFactory(ExoMediaPlayerFactory.create())
                .build());

    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Any scale other than exactly 1, such as a larger system font setting, triggers a reset.
        boolean needRest = resources.getConfiguration().fontScale != 1;
        if (needRest) {
            Configuration configuration = new Configuration();
            // setToDefaults sets fontScale to 1 along with the other fields. updateConfiguration
            // then applies this to the returned Resources, so text measured from them afterwards
            // is unscaled.
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        boolean needRest = newConfig.fontScale != 1;
        if (needRest) {
            // getResources, which performs the reset, is called before the superclass handles the
            // new configuration, so the reset is in place first.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

}
