/*
 * When a request succeeds, asks the presenter's view to refreshCount without reading the response.
 */
package app.anchor.detail;

import com.spring.happy.bean.BlackHasBean;

import app.ui.base.BaseObserver;
import app.ui.base.PresenterView;

public class BlackListCallback extends BaseObserver {

    public final AnchorPagePresenter presenter;

    public BlackListCallback(AnchorPagePresenter anchorPagePresenter, PresenterView v) {
        super(v);
        this.presenter = anchorPagePresenter;
    }

    @Override
    public void onSuccess(Object o) {
        BlackHasBean blackHasBean = (BlackHasBean) o;
        // The view is reached through the presenter passed in, not through the observer's own
        // view.
        presenter.view.refreshCount();
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {

    }
}
