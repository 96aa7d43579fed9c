/*
 * Unwraps the data of an STS certificate response and hands it to the view's showStsCert. A
 * failure updates nothing.
 */
package app.auth.handler;

import com.spring.happy.bean.STSCertBean;

import app.ui.base.BaseObserver;
import app.ui.base.PresenterView;

public class StsCertCallback extends BaseObserver {
    public final ListenerBridge owner;

    public StsCertCallback(ListenerBridge owner,PresenterView view) {
        super(view);
        this.owner=owner;
    }

    @Override
    public void onSuccess(Object o) {
        STSCertBean.DatasBean exData = ((STSCertBean) o).getDatas();
        owner.view.showStsCert(exData);
    }

    @Override
    public void onFailure(int errorCode, String msg) {
    }
}
