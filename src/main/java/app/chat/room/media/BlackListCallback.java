/*
 * Captures the generic type of an IM wrapper carrying a JoinRoomEvent, for Gson to parse room-join
 * messages.
 */
package app.chat.room.media;

import com.google.gson.reflect.TypeToken;
import com.spring.happy.bean.IMBaseBean;
import com.spring.happy.event.JoinRoomEvent;

/**
 * 进入房间事件的 Gson 类型
 */
public class BlackListCallback extends TypeToken<IMBaseBean<JoinRoomEvent>> {

    public BlackListCallback(GsonHolder gsonHolder) {
    }
}
