/*
 * Observer for a certificate request: on success it casts the result to STSCertBean and passes its
 * getDatas() value to the presenter's view through setData, while failures are silently ignored.
 */
package app.chat.adapter;

import app.ui.base.BaseObserver;
import app.ui.base.PresenterView;
import com.spring.happy.bean.STSCertBean;

public class CertCallback extends BaseObserver {
    public final LiveApplyPresenter presenter;

    public CertCallback(LiveApplyPresenter presenter, PresenterView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        presenter.view.setData(((STSCertBean) data).getDatas());
    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
