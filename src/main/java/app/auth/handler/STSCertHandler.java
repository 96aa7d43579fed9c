/*
 * Observer tied to a BaseView presenter that forwards an STSCertBean response's datas to the
 * presenter's view through showStsCert. A null response body throws in onSuccess before anything
 * reaches the view. On failure, only the message is null-checked.
 */
package app.auth.handler;

import app.ui.base.BaseObserver;
import app.award.ui.STSCertView2;
import com.spring.happy.bean.STSCertBean;

import kotlin.jvm.internal.Intrinsics;

public final class STSCertHandler extends BaseObserver {
    public final BaseView owner;

    @Override
    public void onSuccess(Object o) {
        STSCertBean t = (STSCertBean) o;
        Intrinsics.checkNotNull(t);
        STSCertBean.DatasBean datas = t.getDatas();
        this.owner.view.showStsCert(datas);
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
    }

    public STSCertHandler(BaseView baseView, STSCertView2 baseView2) {
        super(baseView2);
        this.owner = baseView;
    }
}
