/*
 * Casts the answer to AnchorDetailBean and passes its datas straight to the presenter's view,
 * which fills the form.
 */
package app.auth.handler;

import com.spring.happy.bean.AnchorDetailBean;

import app.ui.base.BaseObserver;
import app.ui.base.PresenterView;

/**
 * Hands the profile editor the member's detail (member/show-detail) that fills its form.
 */
public class AnchorDetailCallback extends BaseObserver {
    public final UserInfoPresenter owner;

    public AnchorDetailCallback(UserInfoPresenter owner, PresenterView view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object o) {
        owner.view.onAnchorDetailLoaded(((AnchorDetailBean) o).getDatas());
    }

    /**
     * A failure is ignored here, so the form stays as it was.
     */
    @Override
    public void onFailure(int errorCode, String msg) {
    }
}
