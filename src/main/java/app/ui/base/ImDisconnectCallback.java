/*
 * A V2TIMCallback whose success uninitializes the shared IM SDK through unInitSDK; onError does
 * nothing, so a failed call leaves the SDK initialized.
 */
package app.ui.base;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

/**
 * Uninitializes the IM SDK once the call succeeds.
 */
public class ImDisconnectCallback implements V2TIMCallback {

    public ImDisconnectCallback(BaseConfig baseConfig) {

    }

    @Override
    public void onSuccess() {
        V2TIMManager.getInstance().unInitSDK();
    }

    @Override
    public void onError(int i, String s) {
    }
}
