/*
 * Captures the full generic type IMBaseBean<ChatSendGiftEvent> so Gson can parse gift messages
 * into it.
 */
package app.chat.room.media;

import com.google.gson.reflect.TypeToken;
import com.spring.happy.bean.IMBaseBean;
import com.spring.happy.event.ChatSendGiftEvent;

//礼物消息的解析类型
public class GiftMessageTypeToken extends TypeToken<IMBaseBean<ChatSendGiftEvent>> {
    public GiftMessageTypeToken(GsonHolder parser) {}
}
