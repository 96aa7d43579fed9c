/*
 * Casts the sts-cert answer to STSCertBean and hands its datas to the photo wall's view; a failure
 * is dropped, leaving the wall without credentials.
 */
package app.auth.handler;

import com.spring.happy.bean.STSCertBean;

import app.ui.base.BaseObserver;
import app.ui.base.PresenterView;

/**
 * Hands the photo wall the upload credentials it was opened without.
 */
public class PhotoLoadCallback extends BaseObserver {
    public final PhotoWallPresenter owner;

    public PhotoLoadCallback(PhotoWallPresenter holder, PresenterView view) {
        super(view);
        this.owner = holder;
    }

    @Override
    public void onSuccess(Object o) {
        owner.view.onStsCertReceived(((STSCertBean) o).getDatas());
    }

    @Override
    public void onFailure(int errorCode, String msg) {
    }
}
