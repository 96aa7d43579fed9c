/*
 * Captures the generic type of an IM wrapper carrying a LuckyMatchEvent, for Gson parsing.
 */
package app.chat.room.media;

import com.google.gson.reflect.TypeToken;
import com.spring.happy.bean.IMBaseBean;
import com.spring.happy.event.LuckyMatchEvent;

/**
 * 幸运匹配
 */
public class FilterUtils extends TypeToken<IMBaseBean<LuckyMatchEvent>> {

    public FilterUtils(GsonHolder gsonHolder) {
    }
}
