/*
 * Observer for a BlackHasBean response that sets the ChatCommentPresenter's view checked unless
 * the returned data equals "0"; failures change nothing.
 */
package app.chat.adapter;

import com.spring.happy.bean.BlackHasBean;

import app.ui.base.BaseObserver;
import runtime.internal.checks.NullChecks;

public final class LengthLimitFilter extends BaseObserver {
    public final ChatCommentPresenter presenter;

    public LengthLimitFilter(ChatCommentPresenter chatCommentPresenter) {
        super();
        this.presenter = chatCommentPresenter;
    }

    @Override
    public void onFailure(int i, String str) {
        NullChecks.checkParameter(str, "msg");
    }

    @Override
    public void onSuccess(Object obj) {
        NullChecks.checkParameter((BlackHasBean) obj, "bean");
        boolean z = true;
        // Only the exact string "0" gives false; any other data, such as "1", keeps z true and
        // checks the view.
        if (NullChecks.isEqual("0", ((BlackHasBean) obj).getDatas().getData())) {
            z = false;
        }
        this.presenter.view.setChecked(z);
    }
}
