/*
 * Handles the bind-phone dialog callbacks for the withdraw screen by turning them into requests
 * through the activity's WithDrawPresenter. Sending a code posts the mobile number with type "0"
 * and reports to an auth-code subscriber. Binding caches the number on the activity, posts the
 * mobile number and code, and on success makes the view refresh.
 */
package app.award.ui;

import com.spring.happy.common.WithDrawActivity;
import com.spring.happy.dialog.BindPhoneDialog;

import java.util.HashMap;
import java.util.Objects;

import app.net.client.RetrofitClient;

public final class BindPhonePresenter implements BindPhoneDialog.Listener {
    public final WithDrawActivity activity;

    @Override
    public void onCancel() {
    }

    @Override
    public void sendCode(String phoneNum) {
        // The activity's presenter must be a WithDrawPresenter, or this cast throws
        // ClassCastException.
        WithDrawPresenter p = (WithDrawPresenter) this.activity.presenter;
        p.subscribe(p.api.sendAuthCode(RetrofitClient.fields("mobile", phoneNum, "type", "0")), new AuthCodeSubscriber(p.view));
    }

    @Override
    public void bindPhone(String phoneNum, String code) {
        // The number is stored before the request is sent, so the cache keeps it even when binding
        // fails.
        this.activity.cacheMobile = phoneNum;
        WithDrawPresenter p = (WithDrawPresenter) this.activity.presenter;
        Objects.requireNonNull(p);
        Objects.requireNonNull(p.api);
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phoneNum);
        map.put("code", code);
        // The call goes through a new API from the RetrofitClient singleton, not through p.api,
        // which is only null-checked above.
        p.subscribe(RetrofitClient.getInstance().createApi().bindPhone(map), new BlackListRemoveCallback(p, p.view));
    }

    public BindPhonePresenter(WithDrawActivity withDrawActivity) {
        this.activity = withDrawActivity;
    }
}
