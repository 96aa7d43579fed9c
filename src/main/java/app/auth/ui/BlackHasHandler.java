/*
 * Observer that drives the view through the bound binder: success shows the second loading state,
 * and any failure finishes it.
 */
package app.auth.ui;

import app.ui.base.BaseObserver;

public final class BlackHasHandler extends BaseObserver {
    public final DialogViewBinder listener;

    @Override
    public void onSuccess(Object o) {
        // o is a BlackHasBean
        listener.view.showLoading2();
    }

    @Override
    public void onFailure(int error, String responseString) {
        listener.view.onFinish();
    }

    public BlackHasHandler(DialogViewBinder listener) {
        super();
        this.listener = listener;
    }
}
