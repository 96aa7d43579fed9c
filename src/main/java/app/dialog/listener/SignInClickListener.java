/*
 * Handles the main button of SignInDialog by its hasSigned flag: when signed it dismisses the
 * MainActivity's signInDialog, otherwise it subscribes the presenter to the signIn API call. Both
 * branches do nothing when the dialog has no listener.
 */
package app.dialog.listener;

import android.view.View;

import com.spring.happy.MainActivity$4;
import com.spring.happy.dialog.SignInDialog;

import java.util.Objects;

import app.auth.ui.HelloPresenter;
import app.auth.ui.SignInHandler;
import app.net.client.RetrofitClient;

/**
 * 签到对话框点击监听器
 * 已签到时关闭签到对话框，否则发起签到请求
 */
public final class SignInClickListener implements View.OnClickListener {

    public final SignInDialog dialog;

    public SignInClickListener(SignInDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        boolean isSignedIn = dialog.hasSigned;

        if (isSignedIn) {
            // 已签到，关闭签到对话框
            if (dialog.listener != null) {
                ((MainActivity$4) dialog.listener).mainActivity.signInDialog.dismiss();
            }
        } else {
            // 未签到，发起签到
            if (dialog.listener != null) {
                // Needs the listener to be a MainActivity$4 whose presenter is a HelloPresenter;
                // other types throw ClassCastException.
                HelloPresenter presenter = (HelloPresenter) ((MainActivity$4) dialog.listener).mainActivity.presenter;
                // Throws NullPointerException if the presenter has no model, before any request is
                // built.
                Objects.requireNonNull(presenter.model);
                // A new signIn call is built from the RetrofitClient instance on each click, with
                // a new SignInHandler bound to this presenter to take the result.
                presenter.subscribe(RetrofitClient.getInstance().createApi().signIn(),
                        new SignInHandler(presenter));
            }
        }
    }
}
