/*
 * Dialog listener that, on confirm, asks for microphone and camera access. Once both are granted,
 * it saves the other user's ID, avatar and nickname as preferences and asks the owning view's
 * presenter to apply a live chat for the call ID. A denial or a permission error shows the same
 * permission-denied explanation, and cancelling the dialog does nothing.
 */
package app.anchor.profile;

import app.client.core.main.fragment.AnchorView;
import app.dialog.listener.DialogListener;
import app.misc.home.presenter.feed.LivePresenter;
import app.permission.request.PermissionCallback;
import app.permission.request.PermissionHelper;

import com.spring.happy.R;
import java.util.List;

public final class BlackListCallback implements DialogListener {

    public final AnchorView owner;
    /**
     * Details of the other party and the call, captured at construction and passed unchanged to
     * the preferences and the chat request.
     */
    public final String userId, avatarUrl, nickname, callId;

    public BlackListCallback(AnchorView owner, String userId, String avatarUrl, String nickname, String callId) {
        this.owner = owner;
        this.userId = userId;
        this.avatarUrl = avatarUrl;
        this.nickname = nickname;
        this.callId = callId;
    }

    @Override
    public void onConfirm() {
        PermissionHelper helper = new PermissionHelper(owner.activity);
        helper.request("android.permission.RECORD_AUDIO", "android.permission.CAMERA");
        helper.setCallback(new PermissionCallback() {
            @Override
            public void onResult(List<String> permissions, boolean allGranted) {
                AnchorView fragment = owner;
                // The user's details are saved and the chat applied only when every requested
                // permission is granted. The presenter cast throws ClassCastException if the
                // presenter is not a LivePresenter.
                if (allGranted) {
                    fragment.savePref("USERID_OTHER", userId);
                    owner.savePref("AVATAR_OTHER", avatarUrl);
                    owner.savePref("NICKNAME_OTHER", nickname);
                    ((LivePresenter) owner.presenter).applyLiveChat(callId, userId);
                } else {
                    String title = fragment.getString(R.string.permission_denied_title);
                    String msg = "无法正常进行视频通话";
                    fragment.showPermissionIntro(title, msg, null);
                }
            }

            @Override
            public void onError(List<String> permissions, boolean alreadyDenied) {
                AnchorView fragment = owner;
                String title = fragment.getString(R.string.permission_denied_title);
                String msg = "无法正常进行视频通话";
                fragment.showPermissionIntro(title, msg, null);
            }
        });
    }

    @Override
    public void onCancel() {
        // 用户取消，无需操作
    }
}
