/*
 * Presenter holding a UserInfoView, which several callbacks reach through their owner field.
 */
package app.auth.handler;

import app.ui.base.BasePresenter;
import app.award.ui.UserInfoView;

public class ListenerBridge extends BasePresenter<UserInfoView> {
	 

    public ListenerBridge(UserInfoView view) {
        super(view);
    }
}
