/*
 * Reacts to a choice from the environment dialog. It drops the shared Retrofit client, resets the
 * activity's tap count, sets the global base URL and saves the choice through the activity.
 */
package app.login;

import com.spring.happy.dialog.EnvironmentChoiceDialog;
import com.spring.happy.login.LoginActivity;

import app.core.config.AppConfig;
import app.net.client.RetrofitClient;

public class EnvironmentListener implements EnvironmentChoiceDialog.OnChoiceListener {
    public final LoginActivity activity;

    public EnvironmentListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnvironmentSelected(String environment) {
        // 切换环境时清除 RetrofitClient 单例
        RetrofitClient.clearInstance();
        activity.tapCount = 0;
        // environment must not be null, since equals is called on it; only these two names map to
        // fixed URLs.
        if (environment.equals("ENVIRONMENT_PRODUCT")) {
            AppConfig.BASE_URL = "http://prod.example/";
            activity.saveString("KEY_ENVIRONMENT", environment);
        } else if (environment.equals("ENVIRONMENT_TEST")) {
            AppConfig.BASE_URL = "http://203.0.113.10:8088/";
            activity.saveString("KEY_ENVIRONMENT", environment);
        } else {
            // 本地测试环境，直接使用传入的地址
            AppConfig.BASE_URL = environment;
            // Any other value is taken as the URL itself, so it is kept under its own key while
            // KEY_ENVIRONMENT only records the local-test marker.
            activity.saveString("KEY_ENVIRONMENT_LOCAL", environment);
            activity.saveString("KEY_ENVIRONMENT", "ENVIRONMENT_LOCAL_TEST");
        }
    }
}
