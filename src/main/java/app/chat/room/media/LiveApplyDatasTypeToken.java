/*
 * Captures the same wrapper type as LiveApplyChatTypeToken, an IM wrapper carrying
 * LiveApplyChatBean.Datas.
 */
package app.chat.room.media;

import com.google.gson.reflect.TypeToken;
import com.spring.happy.bean.IMBaseBean;
import com.spring.happy.bean.LiveApplyChatBean;

/**
 * 直播间：连麦申请
 */
public class LiveApplyDatasTypeToken extends TypeToken<IMBaseBean<LiveApplyChatBean.Datas>> {

    public LiveApplyDatasTypeToken(GsonHolder gsonHolder) {
    }
}
