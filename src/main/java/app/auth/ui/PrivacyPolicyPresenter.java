/*
 * Handles the splash screen's privacy-policy prompt. Confirming stores key_agreement as true and,
 * one second later, runs DelayedInitTask, which checks login, navigates from the SplashActivity
 * and pre-initialises the Umeng SDK with the app's channel. Cancelling opens a second
 * user-agreement dialog. Its AgreementDialogListener repeats the same steps at once on confirm.
 */
package app.auth.ui;

import android.os.Handler;

import com.lxj.xpopup.core.BasePopupView;
import com.spring.happy.R;
import com.spring.happy.SplashActivity;
import com.spring.happy.dialog.PersonInfoIntroDialog;
import com.umeng.commonsdk.UMConfigure;

import java.util.Objects;

import app.dialog.listener.DialogListener;
import app.util.ResourceUtils;
import app.popup.core.config.DialogConfig;

public class PrivacyPolicyPresenter implements DialogListener {
    /**
     * The activity whose preferences, navigation and lifecycle every callback here acts on.
     */
    public final SplashActivity activity;

    public class AgreementDialogListener implements DialogListener {
        public AgreementDialogListener() {
        }

        @Override
        public void onConfirm() {
            PrivacyPolicyPresenter.this.activity.saveBoolean("key_agreement", Boolean.TRUE);
            SplashActivity.checkLoginAndNavigate(PrivacyPolicyPresenter.this.activity);
            SplashActivity splashActivity = PrivacyPolicyPresenter.this.activity;
            Objects.requireNonNull(splashActivity);
            // Unlike the outer onConfirm, this path navigates immediately, without the one-second
            // delay.
            UMConfigure.preInit(splashActivity, "YOUR_UMENG_APPKEY", ResourceUtils.getChannel(splashActivity));
        }

        @Override
        public void onCancel() {
            PrivacyPolicyPresenter.this.activity.finish();
        }
    }

    public class DelayedInitTask implements Runnable {
        public DelayedInitTask() {
        }

        @Override
        public void run() {
            SplashActivity.checkLoginAndNavigate(PrivacyPolicyPresenter.this.activity);
            SplashActivity splashActivity = PrivacyPolicyPresenter.this.activity;
            Objects.requireNonNull(splashActivity);
            UMConfigure.preInit(splashActivity, "YOUR_UMENG_APPKEY", ResourceUtils.getChannel(splashActivity));
        }
    }

    public PrivacyPolicyPresenter(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        this.activity.saveBoolean("key_agreement", Boolean.TRUE);
        // A Handler built without a Looper binds to the calling thread's looper, so onConfirm must
        // run on a thread that has one, such as the main thread.
        new Handler().postDelayed(new DelayedInitTask(), 1000);
    }

    // Asks once more; declining this second dialog closes the activity.
    @Override
    public void onCancel() {
        BasePopupView personInfoIntroDialog = new PersonInfoIntroDialog(this.activity, R.layout.user_agreement, new AgreementDialogListener(), false);
        DialogConfig config = new DialogConfig();
        config.themeColor = 1;
        config.save = Boolean.FALSE;
        config.autoDismiss = false;
        personInfoIntroDialog.popupInfo = config;
        personInfoIntroDialog.show();
    }
}
