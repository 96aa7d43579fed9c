package app.auth.handler;

import app.ui.base.BaseObserver;
import app.ui.base.PresenterView;

import com.spring.happy.bean.UserInfoUpdateBean;

/**
 * Result observer that reports to its holder's view instead of the one passed to the base
 * observer.
 */
public class UserInfoUpdateCallback extends BaseObserver {
 public final ProfileUpdaterHolder  owner; 

 public UserInfoUpdateCallback(ProfileUpdaterHolder holder,PresenterView view) {
 super(view);
   	this.owner=holder; 	 
   }

@Override
public void onSuccess(Object o) {
 UserInfoUpdateBean userInfoUpdateBean = (UserInfoUpdateBean)o;
 
     owner.view.onSaveSuccess();
}

@Override
public void onFailure(int errorCode, String msg) {
    // Any failure is reported as a failed save; the error code and message are dropped.
    owner.view.onSaveFailure();
}
}
