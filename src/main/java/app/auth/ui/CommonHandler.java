package app.auth.ui;

import app.ui.base.BaseObserver;

/**
 * Both callbacks ignore the result, for calls whose response needs no UI change.
 */
public final class CommonHandler extends BaseObserver {

    @Override
    public void onSuccess(Object o) {
        // o is a CommonBean; nothing to do
    }

    @Override
    public void onFailure(int error, String responseString) {

    }

}
