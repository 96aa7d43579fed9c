/*
 * Observer that unwraps the datas part of an STSCertBean response and passes it to the presenter
 * view's showStsCert. A failure makes no view update here.
 */
package app.auth.handler;

import app.ui.base.BaseObserver;
import app.ui.base.PresenterView;
import com.spring.happy.bean.STSCertBean;

public class STSCertDatasHandler extends BaseObserver {
    public final ProfileUpdaterBridge adapter;


    @Override
    public void onSuccess(Object o) {
        STSCertBean.DatasBean datas = ((STSCertBean) o).getDatas();
        adapter.view.showStsCert(datas);
    }

    @Override
    public void onFailure(int errorCode, String msg) {

    }

    public STSCertDatasHandler(ProfileUpdaterBridge videoPresenter, PresenterView presenterView) {
        super(presenterView);
        this.adapter = videoPresenter;
    }


}
