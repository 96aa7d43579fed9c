/*
 * Builds, sends, parses and maps the app's JSON custom chat messages on the Tencent IM V2TIM SDK,
 * and keeps a per-peer last-chat-time record in shared preferences. Sending and local tip
 * insertion both start from buildTipMessage, which reloads the self and peer identity from
 * preferences into the static fields, fills sender and receiver, and leaves type, time and content
 * to the caller. Received messages go through parseCustomMessage, then toMessageEntity or
 * getMessageSummary. isChatTimeExpired reads the CHATTED_TIME_STORAGE record that
 * insertSystemMessage refreshes. The static identity fields are shared state that these methods
 * overwrite on every read.
 */
package app.chat.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.opensource.svgaplayer.SVGAImageView;
import com.spring.happy.bean.ChatPeopleBean;
import com.spring.happy.bean.CustomMessageBean;
import com.spring.happy.bean.InsertTimeBean;
import com.spring.happy.bean.MessageCustomEntity;
import com.spring.happy.bean.OfflineMessageBean;
import com.spring.happy.bean.OfflineMessageContainerBean;
import com.spring.happy.event.BaseChatEvent;
import com.spring.happy.event.GiftSendSuccessEvent;
import com.spring.happy.event.ImageSendSuccessEvent;
import com.spring.happy.event.VoiceSendSuccessEvent;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import runtime.internal.checks.NullChecks;
import app.core.data.prefs.AppPrefs;
import app.cache.CacheKey;
import app.cache.CacheStore;

public class MessageHelper {

    /**
     * Identity values cached from preferences. buildTipMessage rewrites all six,
     * insertSystemMessage rewrites selfUserId and otherUserId, isChatTimeExpired rewrites
     * otherUserId, and toMessageEntity rewrites selfPhoto and otherAvatar, so each field holds
     * whatever was read last.
     */
    public static String selfUserId;
    public static String selfPhoto;
    public static String selfNickname;
    public static String otherUserId;
    public static String otherAvatar;
    public static String otherNickname;


    /**
     * Returns an empty string when the message has no parsable custom payload. Otherwise it
     * returns the plain text of a word message or a fixed bracketed label for each known media or
     * tip type.
     */
    public static String getMessageSummary(V2TIMMessage v2TIMMessage) {
        CustomMessageBean customMessageBean = parseCustomMessage(v2TIMMessage);
        String eleStr = "eleType=" + v2TIMMessage.getElemType();

        NullChecks.d("MessageAdapter", "tag");
        NullChecks.d(eleStr, "msg");
        if (customMessageBean == null) return "";
        CustomMessageBean.DataBean dataBean = customMessageBean.data;
        String dataBeanContent = "content=" + dataBean.content;

        NullChecks.d("MessageAdapter", "tag");
        NullChecks.d(dataBeanContent, "msg");
        // Fallback label kept for any msgType that the switch below does not match.
        String summary = "[不支持的消息类型]";
        switch (dataBean.msgType) {
            case "word":
                summary = dataBean.content;
                break;
            case "picture":
                summary = "[图片]";
                break;
            case "audio":
                summary = "[语音]";
                break;
            case "video":
                summary = "[视频]";
                break;
            case "location":
                summary = "[位置]";
                break;
            case "file":
                summary = "[文件]";
                break;
            case "localTime":
                summary = "[提示消息]";
                break;
            case "gift":
                summary = "[礼物]";
                break;

        }

        return summary;

    }

    /**
     * Reads a string from the app's shared preferences and returns defValue when the key is
     * absent.
     */
    public static String getPref(String key, String defValue) {
        return AppPrefs.getPrefs().sharedPreferences.getString(key, defValue);
    }

    /**
     * 插入系统消息
     *
     * @param tip    提示消息类型
     * @param isSelf 是否是自己发
     */
    public static void insertSystemMessage(String tip, boolean isSelf, V2TIMValueCallback<V2TIMMessage> callback) {
        //插入聊天时间计算
        //得到自己的userId
        selfUserId = getPref("USERID", "");
        // The peer id read here decides which time record is touched and which conversation
        // receives the tip.
        otherUserId = getPref("USERID_OTHER", "");
        String storageTime = MessageHelper.getPref("CHATTED_TIME_STORAGE", "");
        // CHATTED_TIME_STORAGE holds a JSON InsertTimeBean, a list of userID and lastChatTime
        // pairs. An empty or missing value starts a fresh list that holds only this peer.
        if (!TextUtils.isEmpty(storageTime)) {

            // Gson rebuilds the whole record, and each branch writes the full list back, so
            // earlier peers are kept when one entry changes.
            InsertTimeBean insertTimeBean = new Gson().fromJson(storageTime, InsertTimeBean.class);
            List<InsertTimeBean.DataBean> data = insertTimeBean.getData();
            ArrayList<String> userIdList = new ArrayList<>();
            for (InsertTimeBean.DataBean dataBean : data) {
                userIdList.add(dataBean.getUserID());
            }
            // Membership is checked first so that a known peer is updated in place rather than
            // appended. If the same id appears twice, only the first match is refreshed because
            // the loop breaks.
            if (userIdList.contains(otherUserId)) {
                //已存在，更新时间
                for (int i = 0; i < data.size(); i++) {
                    InsertTimeBean.DataBean dataBean = data.get(i);
                    if (otherUserId.equals(dataBean.getUserID())) {
                        //找到userId更新时间
                        dataBean.setLastChatTime(System.currentTimeMillis());
                        data.set(i, dataBean);
                        insertTimeBean.setData(data);
                        String json = new Gson().toJson(insertTimeBean);
                        putPref("CHATTED_TIME_STORAGE", json);
                        break;
                    }
                }
            } else {
                //不存在，直接添加

                InsertTimeBean.DataBean insertTimeDataBean = new InsertTimeBean.DataBean();
                insertTimeDataBean.setUserID(otherUserId);
                insertTimeDataBean.setLastChatTime(System.currentTimeMillis());
                data.add(insertTimeDataBean);
                insertTimeBean.setData(data);
                String json = new Gson().toJson(insertTimeBean);
                MessageHelper.putPref("CHATTED_TIME_STORAGE", json);
            }
        } else {
            InsertTimeBean insertTimeBean = new InsertTimeBean();
            ArrayList<InsertTimeBean.DataBean> dataBeans = new ArrayList<>();
            InsertTimeBean.DataBean dataBean = new InsertTimeBean.DataBean();
            dataBean.setUserID(otherUserId);
            dataBean.setLastChatTime(System.currentTimeMillis());
            dataBeans.add(dataBean);
            insertTimeBean.setData(dataBeans);
            String json = new Gson().toJson(insertTimeBean);
            putPref("CHATTED_TIME_STORAGE", json);

        }

        // buildTipMessage sets fromUser to the local user and toUser to the peer regardless of
        // isSelf. isSelf only changes the sender id passed to the SDK below.
        CustomMessageBean customMessageBeanTip = buildTipMessage();
        // The caller's tip string becomes msgType, so the caller picks the tip kind, for example
        // localTime, which getMessageSummary and toMessageEntity both recognize.
        customMessageBeanTip.data.msgType = tip;
        customMessageBeanTip.data.time = System.currentTimeMillis();
        customMessageBeanTip.data.content = "系统提示";

        String customMessageData = new Gson().toJson(customMessageBeanTip, new TypeToken<CustomMessageBean>() {
        }.getType());
        V2TIMMessageManager v2TIMMessageManager = V2TIMManager.getMessageManager();
        // The JSON is turned into bytes with the platform default charset, which
        // parseCustomMessage also uses when decoding.
        V2TIMMessage v2TIMMessage = v2TIMMessageManager.createCustomMessage(customMessageData.getBytes());

        String from;
        if (isSelf) {
            from = selfUserId;
        } else {
            from = otherUserId;
        }

        // Stores the tip only in the local C2C history with otherUserId, without sending it over
        // the network. The stored message or the error comes back through callback.
        v2TIMMessageManager.insertC2CMessageToLocalStorage(v2TIMMessage, otherUserId, from, callback);
    }

    /**
     * Returns false as soon as any entry's toMemberId equals member and true otherwise, including
     * for an empty list. Entries with a null toMemberId never match.
     */
    public static boolean isMemberNotInList(List<ChatPeopleBean.DatasBean> chatPeopleDatas, String member) {
        boolean isInList = true;
        for (int i = 0; i < chatPeopleDatas.size(); i++) {
            String toMemberId = chatPeopleDatas.get(i).getToMemberId();
            if (toMemberId != null && toMemberId.equals(member)) {
                isInList = false;
                break;
            } else {
                isInList = true;
            }
        }
        return isInList;
    }

    /**
     * Only http and https URLs are fetched. Other strings are ignored without any callback, and
     * load errors are dropped because onError is empty.
     */
    public static void loadSvga(Context context, SVGAImageView imageView, String url) {
        CacheStore cacheStore = new CacheStore(context);
        CacheStore.CacheValue callback = new CacheStore.CacheValue() {
            @Override
            public void onLoaded(CacheKey cacheKey) {
                // Marks the entry as loaded before handing it to the view, then starts playback at
                // once.
                cacheKey.loaded = true;
                imageView.setVideoItem(cacheKey);
                imageView.startAnimation();
            }

            @Override
            public void onError() {
            }
        };
        if (url.startsWith("http://") || url.startsWith("https://")) {
            try {
                cacheStore.load(new URL(url), callback);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns true when no record exists, when the peer has no entry, or when any entry for the
     * peer is at least five whole minutes old. Minutes are floored by integer division, so 299999
     * ms gives 4 and returns false, while 300000 ms gives 5 and returns true.
     */
    public static boolean isChatTimeExpired() {

        otherUserId = MessageHelper.getPref("USERID_OTHER", "");
        String storageTime = MessageHelper.getPref("CHATTED_TIME_STORAGE", "");
        if (!TextUtils.isEmpty(storageTime)) {

            InsertTimeBean insertTimeBean = new Gson().fromJson(storageTime, InsertTimeBean.class);
            List<InsertTimeBean.DataBean> data = insertTimeBean.getData();
            ArrayList<String> userIdList = new ArrayList<>();
            for (InsertTimeBean.DataBean dataBean : data) {
                userIdList.add(dataBean.getUserID());
            }
            if (userIdList.contains(otherUserId)) {
                for (int i = 0; i < data.size(); i++) {
                    InsertTimeBean.DataBean dataBean = data.get(i);
                    if (dataBean.getUserID().equals(otherUserId)) {
                        //距上次聊天是否已超过5分钟
                        Long lastChatTime = dataBean.getLastChatTime();
                        long min = (System.currentTimeMillis() - lastChatTime) / (1000L * 60);
                        if (min >= 5) {
                            return true;
                        }
                    }
                }
                // Reached only when every entry for the peer is under five minutes old.
                return false;
            }
        }
        return true;

    }

    /**
     * Returns null when the message has no custom element. It also returns null when the JSON
     * can't be parsed or lacks a data object, since the exception is swallowed, and when data
     * carries a body key, whatever its type. Only payloads without body are mapped to
     * CustomMessageBean.
     */
    public static CustomMessageBean parseCustomMessage(V2TIMMessage v2TIMMessage) {
        //解析自定义消息实体类
        CustomMessageBean customMessageBean = null;
        V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
        if (customElem == null) {
            return null;
        }
        // Decodes with the platform default charset, matching the getBytes calls that create these
        // payloads here.
        String data = new String(customElem.getData());

        try {
            JSONObject object = new JSONObject(data);
            //还需要判断自定义消息的类型
            JSONObject data1 = object.getJSONObject("data");
            if (data1.has("body")) {
                String type = data1.getString("type");
                switch (type) {
                    case "4":
                    case "5":
                        return null;
                        default:
                            break;
                }
            } else {

                customMessageBean = new Gson().fromJson(data, new TypeToken<CustomMessageBean>() {
                }.getType());
            }
        } catch (Exception e) {

        }

        return customMessageBean;
    }
    /**
     * Refreshes all six static identity fields from preferences. It then sets fromUser to the
     * local user with selfSend set to "1" and toUser to the peer. msgType, time, content and the
     * media beans are left unset for the caller.
     */
    public static CustomMessageBean buildTipMessage() {
        selfUserId = getPref("USERID", "");
        selfPhoto = getPref("PHOTO", "");
        selfNickname = getPref("NICKNAME", "");
        otherUserId = getPref("USERID_OTHER", "");
        otherAvatar = getPref("AVATAR_OTHER", "");
        otherNickname = getPref("NICKNAME_OTHER", "");

        CustomMessageBean customMessageBeanTip = new CustomMessageBean();
        CustomMessageBean.DataBean dataBean = new CustomMessageBean.DataBean();
        CustomMessageBean.DataBean.UserBean toUser = new CustomMessageBean.DataBean.UserBean();
        toUser.memberId = otherUserId;
        toUser.nickname = otherNickname;
        toUser.photo = otherAvatar;
        CustomMessageBean.DataBean.UserBean fromUser = new CustomMessageBean.DataBean.UserBean();
        fromUser.memberId = selfUserId;
        fromUser.nickname = selfNickname;
        fromUser.photo = selfPhoto;
        fromUser.selfSend = "1";
        dataBean.fromUser = fromUser;
        dataBean.toUser = toUser;
        customMessageBeanTip.data = dataBean;

        return customMessageBeanTip;

    }

    /**
     * Writes through AppPrefs; getPref reads the same store back.
     */
    public static void putPref(String key, String value) {
        AppPrefs.getPrefs().putString(key, value);
    }

    /**
     * Linear search that returns the first conversation whose user id equals msgId, or null when
     * none does. equals is called on each conversation's id, so every entry scanned needs a
     * non-null user id.
     */
    public static V2TIMConversation findConversation(List<V2TIMConversation> adapterData, String msgId) {
        for (int i = 0; i < adapterData.size(); i++) {
            if (adapterData.get(i).getUserID().equals(msgId)) {
                return adapterData.get(i);
            }
        }
        return null;
    }

    /**
     * Sends a one-to-one custom message to the peer in otherUserId, which buildTipMessage
     * refreshes first. The gift, audio and picture branches cast the wrapped event to
     * GiftSendSuccessEvent, VoiceSendSuccessEvent or ImageSendSuccessEvent, and the cast throws
     * ClassCastException for any other event.
     */
    public static void sendCustomMessage(String content, String type, BaseChatEvent event, V2TIMSendCallback<V2TIMMessage> callback) {
        CustomMessageBean customMessageBean = buildTipMessage();
        customMessageBean.data.msgType = type;

        //如果是礼物，添加gift实体类

        if(type == "gift"){
            GiftSendSuccessEvent  giftSendSuccessEvent = (GiftSendSuccessEvent) event.getEvent();
            //获得礼物
            CustomMessageBean.DataBean.GiftBean  giftBean = new CustomMessageBean.DataBean.GiftBean();
            giftBean.name =giftSendSuccessEvent.getGiftName();
            giftBean.effects = giftSendSuccessEvent.getGiftEffect();
            giftBean.imagePath = giftSendSuccessEvent.getGiftPath();
            giftBean.number = giftSendSuccessEvent.getGiftNum();
            customMessageBean.data.setGift(giftBean);
        }
        //如果是audio，添加audio实体类
        if(type == "audio"){
            VoiceSendSuccessEvent voiceSendSuccessEvent =(VoiceSendSuccessEvent) event.getEvent();
            CustomMessageBean.DataBean.AudioBean audioBean = new CustomMessageBean.DataBean.AudioBean();
            audioBean.duration = Integer.valueOf(voiceSendSuccessEvent.getDuration());
            audioBean.url = voiceSendSuccessEvent.getAudioUrl();
            customMessageBean.data.setAudio(audioBean);
        }
        //如果是图片 添加picture实体类
        if(type == "picture"){
            ImageSendSuccessEvent imageSendSuccessEvent = (ImageSendSuccessEvent) event.getEvent();
            CustomMessageBean.DataBean.PictureBean pictureBean = new CustomMessageBean.DataBean.PictureBean();
            pictureBean.width = imageSendSuccessEvent.getWidth();
            pictureBean.height = imageSendSuccessEvent.getHeight();
            pictureBean.url = imageSendSuccessEvent.getImgUrl();
            customMessageBean.data.setPicture(pictureBean);

        }
        // Time and content are set after the branches so that every message type carries them.
        customMessageBean.data.time = System.currentTimeMillis();
        customMessageBean.data.content = content;

        String customMessageData = new Gson().toJson(customMessageBean, new TypeToken<CustomMessageBean>() {
        }.getType());
        V2TIMMessageManager v2TIMMessageManager = V2TIMManager.getMessageManager();
        V2TIMMessage v2TIMMessage = v2TIMMessageManager.createCustomMessage(customMessageData.getBytes());
        //离线消息推送
        OfflineMessageContainerBean containerBean = new OfflineMessageContainerBean();
        OfflineMessageBean entity = new OfflineMessageBean();
        entity.content = content;
        entity.sender = selfUserId;
        entity.nickname = selfNickname;
        entity.faceUrl = selfPhoto;
        containerBean.entity = entity;
        V2TIMOfflinePushInfo offlinePushInfo = new V2TIMOfflinePushInfo();
        String ext = new Gson().toJson(containerBean);
        offlinePushInfo.setExt(ext.getBytes());

        // A null group id makes this a C2C send. onlineUserOnly is false, so the message is not
        // limited to online receivers and the offline push info applies.
        v2TIMMessageManager.sendMessage(v2TIMMessage, MessageHelper.otherUserId, null, 0, false, offlinePushInfo, callback);

    }

    /**
     * Maps a parsed payload to a list entity and returns null when data is absent. It sets an item
     * type per msgType (1, 2, 3, 4, 9 or 10) and copies the media fields for picture, audio and
     * gift. Any other msgType leaves the item type unset but still fills content, users and SDK
     * metadata.
     */
    public static MessageCustomEntity toMessageEntity(CustomMessageBean customMessageBean, V2TIMMessage message) {
        // Avatars come from local preferences, not from the payload, so the sender photo reflects
        // the currently stored value for self or peer.
        selfPhoto = getPref("PHOTO", "");
        otherAvatar = getPref("AVATAR_OTHER", "");
        CustomMessageBean.DataBean dataBean = customMessageBean.data;

        if (dataBean == null) {
            return null;
        }
        String msgType = dataBean.msgType;

        MessageCustomEntity entity = new MessageCustomEntity();

        switch (msgType) {
            case "word":
                entity.setItemType(1);
                break;
            case "videoCall":
                //视频聊天
                entity.setItemType(2);
                break;
            case "picture":
                entity.setItemType(3);
                if (dataBean.picture != null) {
                    entity.setPicUrl(dataBean.picture.url);
                    entity.setPicWidth(dataBean.picture.width);
                    entity.setPicHeight(dataBean.picture.height);
                }
                break;
            case "audio":
                entity.setItemType(4);
                entity.setAudioUrl(dataBean.audio.url);
                entity.setAudioDuration(dataBean.audio.duration);
                break;
            case "gift":
                entity.setItemType(9);
                if (dataBean.gift != null) {
                    if (dataBean.gift.imagePath != null) {
                        entity.setGiftImagePath(dataBean.gift.imagePath);
                    }
                    if (dataBean.gift.effects != null) {
                        entity.setGiftEffects(dataBean.gift.effects);
                    }
                    if (dataBean.gift.name != null) {
                        entity.setGiftName(dataBean.gift.name);
                    }
                    if (dataBean.gift.number != null) {
                        entity.setGiftNumber(dataBean.gift.number);
                    }
                }
                break;
            case "localTime":
                entity.setItemType(10);
                break;
        }

        entity.setContent(dataBean.content);
        //头像使用
        String photoUrl = message.isSelf() ? selfPhoto : otherAvatar;
        String fromUserNickname = dataBean.fromUser.getNickname();
        String fromUserMemberId = dataBean.fromUser.getMemberId();
        String toUserPhoto = dataBean.toUser.getPhoto();
        String toUserMemberId = dataBean.toUser.getMemberId();
        String toUserNickname = dataBean.toUser.getNickname();

        entity.setFromUserMemberId(fromUserMemberId);
        entity.setFromUserNickname(fromUserNickname);
        entity.setFromUserPhoto(photoUrl);
        entity.setToUserMemberId(toUserMemberId);
        entity.setToUserNickname(toUserNickname);
        entity.setToUserPhoto(toUserPhoto);
        // The SDK-side id, random, status, timestamp and seq are copied so the entity carries the
        // same identity and state as its V2TIMMessage.
        entity.setMsgID(message.getMsgID());
        entity.setRandom(message.getRandom());
        entity.setSelf(message.isSelf());
        entity.setStatus(message.getStatus());
        entity.setTimestamp(message.getTimestamp());
        entity.setSeq(message.getSeq());
        return entity;
    }


}
