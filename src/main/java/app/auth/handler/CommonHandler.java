/*
 * Response observer that reports success by passing the stored position to the presenter view's
 * showPageCount. On failure it calls onComplete on that view.
 */
package app.auth.handler;

import app.ui.base.BaseObserver;
import app.ui.base.PresenterView;
import com.spring.happy.bean.CommonBean;

public class CommonHandler extends BaseObserver {
    public final int position;
    public final ProfileUpdaterBridge adapter;


    @Override
    public void onSuccess(Object o) {
        // The cast checks the payload type; nothing else reads the bean's contents.
        CommonBean t = (CommonBean) o;
        adapter.view.showPageCount(position);
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        adapter.view.onComplete();
    }

    public CommonHandler(ProfileUpdaterBridge videoPresenter, PresenterView presenterView,int position) {
        super(presenterView);
        this.adapter = videoPresenter;
        this.position=position;
    }


}
