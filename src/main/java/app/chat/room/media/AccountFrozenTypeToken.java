/*
 * Captures the generic type of an IM wrapper carrying an AccountFrozenEvent, so Gson can parse
 * that payload.
 */
package app.chat.room.media;

import com.google.gson.reflect.TypeToken;
import com.spring.happy.bean.IMBaseBean;
import com.spring.happy.event.AccountFrozenEvent;

/**
 * 账户冻结
 */
public class AccountFrozenTypeToken extends TypeToken<IMBaseBean<AccountFrozenEvent>> {
    public AccountFrozenTypeToken(GsonHolder gsonHolder) {
    }
}
