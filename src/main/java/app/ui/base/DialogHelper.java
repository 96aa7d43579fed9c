/*
 * Supplies activities with shared helpers for logging, showing popups and reading or writing
 * preferences. Each show method builds a dialog and registers an onCreateView callback that fills
 * in its texts. It then attaches the same DialogConfig (style 1, no dimming, no animation, no
 * dismissal on outside touch) and calls show. The preference helpers all go through the AppPrefs
 * singleton, so every subclass reads and writes the same store.
 */
package app.ui.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.spring.happy.R;
import com.spring.happy.base.BaseApplication;
import com.spring.happy.dialog.HelpDialog;
import com.spring.happy.dialog.NoticeDialog;
import com.spring.happy.dialog.PermissionIntroDialog;

import app.core.data.prefs.AppPrefs;
import app.widget.popup.PresenterView;
import app.dialog.listener.DialogListener;
import framework.ui.activity.AppCompatPreferenceActivity;
import logging.util.output.LogPrinter;

public class DialogHelper extends AppCompatPreferenceActivity {
    public static BaseApplication application;
    /**
     * getClass() is resolved at runtime, so each subclass logs under its own simple name, not
     * "DialogHelper".
     */
    public String TAG = getClass().getSimpleName();
    /**
     * logDebug, logInfo and logWarn have identical bodies. Each prints the tag and then the
     * message as two separate LogPrinter calls, so the level is not distinguished in the output.
     */
    public void logDebug(String msg) {
        LogPrinter.print(TAG + "=>", "tag");
        LogPrinter.print(msg, "msg");
    }

    public void logInfo(String msg) {
        LogPrinter.print(TAG + "=>", "tag");
        LogPrinter.print(msg, "msg");
    }

    public void logWarn(String msg) {
        LogPrinter.print(TAG + "=>", "tag");
        LogPrinter.print(msg, "msg");
    }

    /**
     * The listener is passed on to the dialog, so callers of this overload get its callbacks.
     */
    public HelpDialog showHelpDialog(String title, String content, final DialogListener listener) {
        // The dialog is created with this activity as its context, so it must be shown while the
        // activity is alive.
        final HelpDialog dialog = new HelpDialog(this, listener);
        // Title and content go into the views once the dialog has built them.
        dialog.setOnCreateViewListener(new HelpDialog.OnCreateViewCallback() {
            @Override
            public void onCreateView() {
                // title and content are captured by the callback and applied only when the
                // dialog's views exist. Setting them before show would have no views to write
                // into.
                dialog.setHeadTitle(title);
                dialog.setDescText(content);
            }
        });
        PresenterView.DialogConfig config = new PresenterView.DialogConfig();
        config.style = 1;
        config.dimBehind = false;
        config.animated = Boolean.FALSE;
        config.dismissOnTouchOutside = false;
        // The config must be assigned before show() so the popup is displayed with these options.
        dialog.popupInfo = config;
        dialog.show();
        // The dialog is returned so the caller can dismiss or update it later.
        return dialog;
    }

    public NoticeDialog showNoticeDialog(final String head, final String title, final String message, final String confirm, final DialogListener listener) {
        final NoticeDialog dialog = new NoticeDialog(this, listener);
        dialog.setOnCreateViewListener(new NoticeDialog.NoticeCreateViewListener() {
            @Override
            public void onCreateView() {
                // The views are looked up inside the callback because they exist only after the
                // dialog has inflated its layout.
                TextView tv_head = dialog.findViewById(R.id.tv_head);
                TextView tv_title = dialog.findViewById(R.id.tv_title);
                TextView tv_message = dialog.findViewById(R.id.tv_message);
                tv_title.setText(title);
                tv_message.setText(message);
                tv_head.setText(head);
                TextView tv_sure = dialog.findViewById(R.id.tv_sure);
                tv_sure.setText(confirm);
            }
        });
        PresenterView.DialogConfig config = new PresenterView.DialogConfig();
        config.style = 1;
        config.dimBehind = false;
        config.animated = Boolean.FALSE;
        config.dismissOnTouchOutside = false;
        dialog.popupInfo = config;
        dialog.show();
        return dialog;
    }

    /**
     * Applies the same fixed display options to a caller-built popup. Any popupInfo the popup
     * already had is replaced.
     */
    public void showPopup(BasePopupView popupView) {
        PresenterView.DialogConfig config = new PresenterView.DialogConfig();
        config.style = 1;
        config.dimBehind = false;
        config.animated = Boolean.FALSE;
        config.dismissOnTouchOutside = false;
        popupView.popupInfo = config;
        popupView.show();
    }


    public void showPermissionIntro(final String head, final String content, DialogListener listener) {
        // 显示单独的权限说明提示框
        final PermissionIntroDialog permissionIntroDialog = new PermissionIntroDialog(DialogHelper.this, R.layout.dialog_permission_introduce, listener);
        permissionIntroDialog.setOnCreateViewListener(new PermissionIntroDialog.PermissionCreateViewListener() {
            @Override
            public void onCreateView() {
                TextView tv_head = permissionIntroDialog.findViewById(R.id.tv_title);
                TextView tv_content = permissionIntroDialog.findViewById(R.id.tv_message);
                tv_head.setText(head);
                tv_content.setText(content);
            }
        });
        PresenterView.DialogConfig config = new PresenterView.DialogConfig();
        config.style = 1;
        config.dimBehind = false;
        config.animated = Boolean.FALSE;
        config.dismissOnTouchOutside = false;
        permissionIntroDialog.popupInfo = config;
        permissionIntroDialog.show();
    }


    public void showPermissionList(final String[] permissions, final String[] content, DialogListener listener) {
        // 显示列表的权限说明提示框
        final PermissionIntroDialog permissionIntroDialog = new PermissionIntroDialog(DialogHelper.this, R.layout.dialog_list_permission_introduce, listener);
        permissionIntroDialog.setOnCreateViewListener(new PermissionIntroDialog.PermissionCreateViewListener() {
            @Override
            public void onCreateView() {
                LinearLayout layout_container = permissionIntroDialog.getContainer();
                // The loop runs over permissions.length and reads content[i]. content must
                // therefore have at least as many entries as permissions, or an
                // ArrayIndexOutOfBoundsException is thrown.
                for (int i = 0; i < permissions.length; i++) {
                    // Each row is inflated with no parent and then added to the container. Adding
                    // it is what puts the row into the dialog.
                    View itemView = View.inflate(getBaseContext(), R.layout.dialog_item_permission_introduce, null);
                    TextView tv_head = itemView.findViewById(R.id.tv_title);
                    TextView tv_content = itemView.findViewById(R.id.tv_message);
                    tv_head.setText(permissions[i]);
                    tv_content.setText(content[i]);
                    layout_container.addView(itemView);
                }
            }
        });
        PresenterView.DialogConfig config = new PresenterView.DialogConfig();
        config.style = 1;
        config.dimBehind = false;
        config.animated = Boolean.FALSE;
        config.dismissOnTouchOutside = false;
        permissionIntroDialog.popupInfo = config;
        permissionIntroDialog.show();
    }


    public String getPreference(String key, String defaultValue) {
        // It reads straight from the AppPrefs preferences object. defaultValue is returned only
        // when the key has never been stored.
        return AppPrefs.getInstance().preferences.getString(key, defaultValue);
    }
    //将所有用户数据置为空值
    public void clearUserData(){
        // Each of fifteen keys is given an empty string through saveString rather than being
        // removed. This includes the data stored for the other party (USERID_OTHER, AVATAR_OTHER,
        // NICKNAME_OTHER).
        saveString("TOKEN", "");
        saveString("GENDER", "");
        saveString("birthday", "");
        saveString("SIGNATURE", "");
        saveString("NICKNAME", "");
        saveString("TYPE", "");
        saveString("USERID", "");
        saveString("PHOTO", "");
        saveString("MOBILE", "");
        saveString("WEALTH", "");
        saveString("USERID_OTHER", "");
        saveString("AVATAR_OTHER", "");
        saveString("NICKNAME_OTHER", "");
        saveString("ANCHOR_PRICE", "");
        saveString("CHATTED_TIME_STORAGE", "");
    }
    public void saveBoolean(String key, Boolean value) {
        AppPrefs.getInstance().putBoolean(key, value);
    }

    public void saveString(String key, String value) {
        AppPrefs.getInstance().putString(key, value);
    }

    /**
     * The second argument is the default passed to AppPrefs, not a value to store.
     */
    public boolean getBoolean(String key, Boolean value) {
        return AppPrefs.getInstance().getBoolean(key, value);
    }
}
