/*
 * Presenter bound to a BannerView, whose presenterName tags observer log entries.
 */
package app.misc.home.presenter.feed;

import app.ui.base.BasePresenter;
import app.misc.home.presenter.BannerView;

public class AppConfig extends BasePresenter<BannerView> {
    public String presenterName = "MainPresenter";

    public AppConfig(BannerView view) {
        super(view);
    }
}
