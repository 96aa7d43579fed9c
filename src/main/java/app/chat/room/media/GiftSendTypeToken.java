/*
 * Captures the generic type of an IM wrapper carrying a GiftSendEvent, for Gson parsing.
 */
package app.chat.room.media;

import com.google.gson.reflect.TypeToken;
import com.spring.happy.bean.IMBaseBean;
import com.spring.happy.event.GiftSendEvent;

/**
 * 房间内发送礼物
 */
public class GiftSendTypeToken extends TypeToken<IMBaseBean<GiftSendEvent>> {
    public GiftSendTypeToken(GsonHolder gsonHolder) {
    }
}
