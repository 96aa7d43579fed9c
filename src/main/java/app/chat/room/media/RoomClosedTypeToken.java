/*
 * Captures the generic type of an IM wrapper carrying a RoomClosedEvent, for Gson parsing.
 */
package app.chat.room.media;

import com.google.gson.reflect.TypeToken;
import com.spring.happy.bean.IMBaseBean;
import com.spring.happy.event.RoomClosedEvent;

/**
 * 直播间：房间关闭
 */
public class RoomClosedTypeToken extends TypeToken<IMBaseBean<RoomClosedEvent>> {
    public RoomClosedTypeToken(GsonHolder gsonHolder) {
    }
}
