/*
 * Builds and shows the app's popup dialogs through one shared helper that is created lazily. Each
 * show method constructs a dialog and attaches any view or button callbacks. It then fills a fresh
 * DialogConfig and assigns it to popupInfo before calling show.
 */
package app.dialog.listener;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import app.popup.core.config.DialogConfig;
import com.lxj.xpopup.core.BasePopupView;
import com.spring.happy.R;
import com.spring.happy.dialog.FollowedDialog;
import com.spring.happy.dialog.LuckyMatchDialog;
import com.spring.happy.dialog.PermissionIntroDialog;
import com.spring.happy.event.LuckyMatchEvent;

public class DialogHelper {
    /**
     * Created on first use by getInstance.
     */
    public static DialogHelper instance;

    /**
     * The title and content are written into the layout only in the create-view callback, because
     * that is when the views exist. Back press and outside touch are both turned off, so neither
     * one closes this dialog.
     */
    public void showIntroDialog(Context context, String title, String content, DialogListener listener) {
        PermissionIntroDialog dialog = new PermissionIntroDialog(context, R.layout.item_permission_intro, listener);
        dialog.setOnCreateViewListener(new PermissionIntroDialog.PermissionCreateViewListener() {
            @Override
            public void onCreateView() {
                TextView titleView = (TextView) dialog.findViewById(R.id.title);
                TextView contentView = (TextView) dialog.findViewById(R.id.details);
                titleView.setText(title);
                contentView.setText(content);
            }
        });

        DialogConfig config = new DialogConfig();
        config.style = 1;
        config.hasShadow = false;
        // The chained assignment gives cancelable and touchOutside the same FALSE value.
        config.cancelable = config.touchOutside = Boolean.FALSE;
        // The config has to be assigned before show is called, so that it applies to this
        // showing.
        dialog.popupInfo = config;
        dialog.show();
    }

    public void showLuckyMatchDialog(Activity activity, LuckyMatchEvent event, String callType) {
        BasePopupView dialog = new LuckyMatchDialog(activity, event, callType);

        DialogConfig config = new DialogConfig();
        config.hasShadow = false;
        // The chained assignment stores FALSE in touchOutside and reuses the same value for
        // autoDismiss below.
        Boolean disabled = config.touchOutside = Boolean.FALSE;
        config.maxWidth = 200;
        config.style = 8;
        config.autoDismiss = disabled;

        dialog.popupInfo = config;
        dialog.show();
    }

    /**
     * Shows the follow prompt of the chat screen at the top; its buttons reach the screen through
     * the listener.
     */
    public void showFollowDialog(Activity activity, FollowedDialog.OnFollowedListener listener) {
        FollowedDialog dialog = new FollowedDialog(activity);
        dialog.setOnFollowedListener(listener);
        // Only the shadow is turned off; every other setting keeps the DialogConfig default.
        DialogConfig config = new DialogConfig();
        config.hasShadow = false;
        dialog.popupInfo = config;
        dialog.show();
    }

    public static DialogHelper getInstance() {
        // Double-checked locking: the outer test skips the lock once the instance exists. The
        // inner test stops two threads that both saw null from each creating a helper.
        if (instance == null) {
            synchronized (DialogHelper.class) {
                if (instance == null) {
                    instance = new DialogHelper();
                }
            }
        }
        return instance;
    }


}
