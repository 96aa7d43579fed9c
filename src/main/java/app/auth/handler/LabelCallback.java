/*
 * Delivers a label list to the user info view. On success it hides loading, then passes the
 * response's data to showLabels. A failure triggers no view update.
 */
package app.auth.handler;

import com.spring.happy.bean.LabelBean;

import app.ui.base.BaseObserver;
import app.ui.base.PresenterView;
import app.award.ui.UserInfoView;

public class LabelCallback extends BaseObserver {
   public final ListenerBridge owner; 

  public LabelCallback(ListenerBridge holder,PresenterView view) {
 super(view);
   	this.owner=holder; 	 
   }

@Override
public void onSuccess(Object o) {
 LabelBean labelBean = (LabelBean)o;
 
     owner.view.hideLoading();
     ((UserInfoView) owner.view).showLabels(labelBean.getDatas());
}

@Override
public void onFailure(int errorCode, String msg) {
}
}
