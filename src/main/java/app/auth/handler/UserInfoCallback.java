/*
 * Passes an updated user info payload to the user info view through showUserInfoUpdate, reached
 * via the owning presenter.
 */
package app.auth.handler;

import com.spring.happy.bean.UserInfoUpdateBean;

import app.ui.base.BaseObserver;
import app.ui.base.PresenterView;

public class UserInfoCallback extends BaseObserver {
   public final ListenerBridge owner; 

  public UserInfoCallback(ListenerBridge holder,PresenterView view) {
 super(view);
   	this.owner=holder; 	 
   }

@Override
public void onSuccess(Object o) {
 // Only the response's getDatas() payload is forwarded.
 UserInfoUpdateBean bean = (UserInfoUpdateBean)o;
 
     owner.view.showUserInfoUpdate(bean.getDatas());
}

@Override
public void onFailure(int errorCode, String msg) {
   // Any failure ends the loading state and drops the error details.
   owner.view.dismissLoading();
}
}
