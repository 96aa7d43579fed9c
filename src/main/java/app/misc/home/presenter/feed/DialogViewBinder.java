/*
 * Observer for a banner request on an AppConfig presenter. Success gives the BannerBean data to
 * the presenter's BannerView, and failure shows the error message.
 */
package app.misc.home.presenter.feed;

import com.spring.happy.bean.BannerBean;

import app.ui.base.BaseObserver;
import app.misc.home.presenter.BannerView;

public class DialogViewBinder extends BaseObserver {
    public final AppConfig mainPresenter;

    @Override
    public void onSuccess(Object o) {
        BannerBean bean = (BannerBean) o;
        ((BannerView) mainPresenter.view).showBanners(bean.getDatas());
    }

    @Override
    public void onFailure(int code, String msg) {
        mainPresenter.view.showMessage(msg);
    }

    /**
     * Relies on BaseObserver's no-argument constructor, unlike the observers that pass a view.
     */
    public DialogViewBinder(AppConfig mainPresenter) {
        this.mainPresenter = mainPresenter;
    }
}
