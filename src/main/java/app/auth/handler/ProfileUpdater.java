/*
 * Sends the user's gender, hobbies and nickname to the server's personal registration endpoint
 * and, on success, saves the returned account fields as string preferences. The request and an
 * anonymous observer are passed to the inherited subscribe method. The observer hides loading,
 * writes the preferences, then calls hideLoading2. On failure, the error code and message go to
 * the view's addLabel.
 */
package app.auth.handler;

import app.ui.base.BaseObserver;
import app.ui.base.BasePresenter;
import app.net.client.RetrofitClient;
import app.award.ui.LabelCallback;

import com.spring.happy.bean.LoginByAuthCodeBean;

import java.util.HashMap;
import java.util.Objects;

public class ProfileUpdater extends BasePresenter<LabelCallback> {

    public ProfileUpdater(LabelCallback view) {
        super(view);
    }

    public void updateProfile(String gender, String hobbies, String nickname) {
        // Throws NullPointerException before any request is built if the presenter has no view.
        Objects.requireNonNull(view);
        //使用RetrofitClient
        HashMap<String, String> data = new HashMap<>();
        data.put("hobbies", hobbies);
        // Gender is sent under the form key sex, alongside hobbies and nickname.
        data.put("sex", gender);
        data.put("nickname", nickname);

        subscribe(RetrofitClient.getInstance()
                        .createApi()
                        .registerPersonal(data),
                new BaseObserver(view) {

                    @Override
                    public void onSuccess(Object o) {
                        LoginByAuthCodeBean loginByAuthCodeBean = (LoginByAuthCodeBean) o;
                        ProfileUpdater.this.view.hideLoading();
                        LoginByAuthCodeBean.DatasBean exData = loginByAuthCodeBean.getDatas();
                        String token = exData.getToken();
                        // This local holds the server's sex value and shadows the method's gender
                        // parameter inside the observer.
                        String gender = exData.getSex();
                        String signature = exData.getSig();
                        String nickName = exData.getNickname();
                        String type = exData.getType();
                        String userId = exData.getId();
                        String photo = exData.getPhoto();
                        exData.getIsVip();
                        String mobile = exData.getMobile();
                        String wealth = exData.getWealth();
                        // Each value is stored under an upper-case key such as TOKEN or USERID,
                        // after the first hideLoading call and before hideLoading2.
                        putPrefString("TOKEN", token);
                        putPrefString("GENDER", gender);
                        putPrefString("SIGNATURE", signature);
                        putPrefString("NICKNAME", nickName);
                        putPrefString("TYPE", type);
                        putPrefString("USERID", userId.toString());
                        putPrefString("PHOTO", photo);
                        putPrefString("MOBILE", mobile);
                        putPrefString("WEALTH", wealth);
                        ProfileUpdater.this.view.hideLoading2();
                    }
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        ProfileUpdater.this.view.addLabel(errorCode, msg);
                    }
                });
    }
}
