/*
 * Passes an anchor-detail response to the chat presenter's view: on success the bean's datas go to
 * showAnchorDetail, and a failure is ignored with no call to the view.
 */
package app.chat.adapter;

import com.spring.happy.bean.AnchorDetailBean;

import app.ui.base.BaseObserver;

public class AnchorDetailCallback2 extends BaseObserver<AnchorDetailBean> {
    public final ChatPresenter target;

    @Override
    public void onFailure(int i, String str) {
    }

    @Override
    public void onSuccess(AnchorDetailBean anchorDetailBean) {
        this.target.view.showAnchorDetail(anchorDetailBean.getDatas());
    }

    public AnchorDetailCallback2(ChatPresenter chatPresenter) {
        this.target = chatPresenter;
    }
}
