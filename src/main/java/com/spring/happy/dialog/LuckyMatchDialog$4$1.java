/*
 * Handles the outcome of the audio and camera permission request that LuckyMatchDialog starts from
 * its permission intro dialog. A granted result starts the video chat on the owning dialog. A
 * refusal or a denial shows the same "not authorized" notice instead.
 */
package com.spring.happy.dialog;

import java.util.List;

import com.spring.happy.R;

import app.dialog.listener.DialogHelper;
import app.permission.request.PermissionCallback;

public final class LuckyMatchDialog$4$1 implements PermissionCallback {
    /**
     * The dialog that receives the result; it supplies the Context for the notice and runs
     * startVideoChat.
     */
    public final LuckyMatchDialog this$0;

    public LuckyMatchDialog$4$1(LuckyMatchDialog luckyMatchDialog) {
        this.this$0 = luckyMatchDialog;
    }

    @Override
    public void onPermissionsDenied(List<String> list, boolean z) {
        DialogHelper.getInstance().showIntroDialog(this.this$0.getContext(), this.this$0.getContext().getString(R.string.permission_not_authorized), "无法正常进行视频通话", null);
    }

    @Override
    public void onPermissionsResult(List<String> list, boolean z) {
        // The flag picks the branch: true starts the call, false shows the same notice as
        // onPermissionsDenied.
        if (z) {
            this.this$0.startVideoChat();
        } else {
            DialogHelper.getInstance().showIntroDialog(this.this$0.getContext(), this.this$0.getContext().getString(R.string.permission_not_authorized), "无法正常进行视频通话", null);
        }
    }
}
