/*
 * Observer for a request that returns a CommonBean. Success tells the host presenter's view to
 * show retry, and failure reports the failed request through that same view.
 */
package app.misc.home.presenter.feed;

import com.spring.happy.bean.CommonBean;

import app.ui.base.BaseObserver;
import app.misc.home.presenter.VideoListView;

public final class BaseConfig extends BaseObserver {

    @Override
    public void onSuccess(Object o) {
        CommonBean it = (CommonBean) o;
        this.chatHost.view.showRetry();
    }

    @Override
    public void onFailure(int code, String msg) {
        this.chatHost.view.onRequestFailed();
    }

    /**
     * The callbacks reach the view through chatHost, not through the view passed to super.
     */
    public BaseConfig(LivePresenter chatHost2, VideoListView viewIn) {
        super(viewIn);
        this.chatHost = chatHost2;
    }

    public final LivePresenter chatHost;

}
