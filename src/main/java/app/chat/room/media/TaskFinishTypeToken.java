/*
 * Captures the generic type of an IM wrapper carrying a TaskFinishEvent, for Gson parsing.
 */
package app.chat.room.media;

import com.google.gson.reflect.TypeToken;
import com.spring.happy.bean.IMBaseBean;
import com.spring.happy.event.TaskFinishEvent;

/**
 * 任务完成
 */
public class TaskFinishTypeToken extends TypeToken<IMBaseBean<TaskFinishEvent>> {
    public TaskFinishTypeToken(GsonHolder gsonHolder) {
    }
}
