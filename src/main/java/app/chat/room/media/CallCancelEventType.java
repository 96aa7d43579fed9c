/*
 * Captures the full generic type IMBaseBean<CallRequestCancelEvent> so Gson can parse a
 * call-cancel message with its typed body.
 */
package app.chat.room.media;

import com.google.gson.reflect.TypeToken;
import com.spring.happy.bean.IMBaseBean;
import com.spring.happy.event.CallRequestCancelEvent;

/**
 * 取消通话请求
 */
public class CallCancelEventType extends TypeToken<IMBaseBean<CallRequestCancelEvent>> {

    public CallCancelEventType(GsonHolder gsonHolder) {
    }
}
