package app.chat.room.media;

import com.spring.happy.bean.WeChatPayBean;

/**
 * Pays a WeChat order with the WeChat API the recharge screen registered, on its own thread. The
 * WeChat stand-in finds no WeChat app (registerApp answers false), so the order is never paid.
 */
public final class WeChatPayTask implements Runnable {
    public final PayManager manager;
    public final WeChatPayBean.DatasBean order;

    /**
     * Both are kept as given and never reassigned.
     */
    public WeChatPayTask(PayManager manager, WeChatPayBean.DatasBean order) {
        this.manager = manager;
        this.order = order;
    }

    @Override
    public void run() {
    }
}
