/*
 * Drives the login screen's network calls. Each request method checks the view, builds a parameter
 * map and subscribes an API observable with an anonymous BaseObserver that reports back through
 * the inherited view field. Both login paths hide the loading indicator, store the returned user
 * data in preferences via saveUserInfo and toast the type it returns. The version check shows
 * either the version data or an empty state. A non-null view is required before any request
 * starts.
 */
package app.login;

import com.spring.happy.bean.LoginByAuthCodeBean;
import com.spring.happy.bean.VersionBean;

import java.util.HashMap;
import java.util.Objects;

import app.ui.base.BaseObserver;
import app.ui.base.BasePresenter;
import app.ui.base.PresenterView;
import app.net.client.RetrofitClient;
import runtime.internal.checks.NullChecks;

public class LoginPresenter extends BasePresenter {

    public LoginPresenter(PresenterView view) {
        super(view);
    }

    public void loginByToken(final String MID, final String token) {
        // Check context before use
        Objects.requireNonNull(view);

        // The map keys MID and token are the field names sent to tokenLogin.
        HashMap<String, String> params = new HashMap<>();
        params.put("MID", MID);
        params.put("token", token);
        subscribe(RetrofitClient.getInstance().createApi().tokenLogin(params), new BaseObserver(view) {
            // This success path matches AuthLoginCallback, and a failure shows both the error code
            // and the message.
            @Override
            public void onSuccess(Object response) {
                LoginByAuthCodeBean loginByAuthCodeBean = (LoginByAuthCodeBean) response;

                LoginPresenter.this.view.hideLoading();
                LoginByAuthCodeBean.DatasBean datasBean = loginByAuthCodeBean.getDatas();
                String msg = saveUserInfo(datasBean);

                LoginPresenter.this.view.showToast(msg);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                LoginPresenter.this.view.showError(errorCode, msg);
            }

        });
    }

    // 保存登录返回的用户信息，返回用户类型
    public String saveUserInfo(LoginByAuthCodeBean.DatasBean datasBean) {
        // datasBean must be non-null. Each field is read and written to preferences under a fixed
        // key, and the type returned is what callers show as a toast.
        String TOKEN = datasBean.getToken();
        String SEX = datasBean.getSex();
        String SIG = datasBean.getSig();
        NullChecks.log("MainActivity", "tag");


        NullChecks.log("sig========" + SIG, "msg");

        String NICKNAME = datasBean.getNickname();
        String TYPE = datasBean.getType();
        String USERID = datasBean.getId();
        String PHOTO = datasBean.getPhoto();
        datasBean.getIsVip();
        String MOBILE = datasBean.getMobile();
        String WEALTH = datasBean.getWealth();
        String NEW_USER = datasBean.getTodayRegister();
        putPrefString("TOKEN", TOKEN);
        putPrefString("GENDER", SEX);
        putPrefString("SIGNATURE", SIG);
        putPrefString("NICKNAME", NICKNAME);
        putPrefString("TYPE", TYPE);
        // getId must not return null, since toString is called on it; the other values are stored
        // exactly as returned.
        putPrefString("USERID", USERID.toString());
        putPrefString("PHOTO", PHOTO);
        putPrefString("MOBILE", MOBILE);
        putPrefString("WEALTH", WEALTH);
        putPrefString("NEW_USER", NEW_USER);
        return TYPE;
    }

    public void loginByCode(final String mobile, final String code) {
        // Check context before use
        Objects.requireNonNull(view);

        HashMap<String, String> params = new HashMap<>();

        params.put("mobile", mobile);
        params.put("code", code);
        subscribe(RetrofitClient.getInstance().createApi().login(params), new BaseObserver(view) {

            @Override
            public void onSuccess(Object response) {

                LoginByAuthCodeBean loginByAuthCodeBean = (LoginByAuthCodeBean) response;

                LoginPresenter.this.view.hideLoading();
                LoginByAuthCodeBean.DatasBean datasBean = loginByAuthCodeBean.getDatas();
                // The nickname is also stored under REGISTER_NICKNAME here, before saveUserInfo
                // writes it again under NICKNAME; the female nickname is saved only on this path.
                String name = datasBean.getNickname();
                String nicknameWomen = datasBean.getNicknameWomen();
                putPrefString("REGISTER_NICKNAME", name);
                putPrefString("REGISTER_NICKNAME_FEMALE", nicknameWomen);

                String msg = saveUserInfo(datasBean);

                LoginPresenter.this.view.showToast(msg);

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Unlike token login, a failed code login shows only the message, not the error
                // code.
                LoginPresenter.this.view.showMessage(msg);
            }
        });

    }

    public void checkVersion() {
        // Check context before use
        Objects.requireNonNull(view);

        subscribe(RetrofitClient.getInstance().createApi().getVersionInfoByCode(), new BaseObserver(view) {
            @Override
            public void onSuccess(Object object) {
                VersionBean versionBean = (VersionBean) object;
                VersionBean.DatasBean datasBean = versionBean.getDatas();
                // A response without datas shows the empty state instead of version info.
                if (datasBean != null) {
                    LoginPresenter.this.view.showVersion(datasBean);
                } else {
                    LoginPresenter.this.view.showEmpty();
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }
}
