/*
 * Captures the generic type of an IM wrapper carrying a VideoCallOverEvent, for Gson parsing.
 */
package app.chat.room.media;

import com.google.gson.reflect.TypeToken;
import com.spring.happy.bean.IMBaseBean;
import com.spring.happy.event.VideoCallOverEvent;

/**
 * 视频通话结束
 */
public class VideoCallOverTypeToken extends TypeToken<IMBaseBean<VideoCallOverEvent>> {
    public VideoCallOverTypeToken(GsonHolder gsonHolder) {
    }
}
