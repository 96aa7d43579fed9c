/*
 * Captures the generic type of an IM wrapper carrying a NeedChargeEvent, for Gson parsing.
 */
package app.chat.room.media;

import com.google.gson.reflect.TypeToken;
import com.spring.happy.bean.IMBaseBean;
import com.spring.happy.event.NeedChargeEvent;

/**
 * 需要充值
 */
public class NeedChargeTypeToken extends TypeToken<IMBaseBean<NeedChargeEvent>> {
    public NeedChargeTypeToken(GsonHolder gsonHolder) {
    }
}
