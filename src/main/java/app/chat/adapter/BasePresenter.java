/*
 * Implements V2TIMCallback with empty success and error handlers, and keeps nothing from the
 * BaseView it is given.
 */
package app.chat.adapter;

import com.tencent.imsdk.v2.V2TIMCallback;
import app.ui.base.BaseView;

public class BasePresenter implements V2TIMCallback {
    public BasePresenter(BaseView baseView) {
    }

    @Override
    public void onError(int i, String str) {
    }

    @Override
    public void onSuccess() {
    }
}
