/*
 * Confirms the choice made in the environment dialog. For the local-test environment it reads the
 * typed address and trims it. When nothing was entered, it falls back to a fixed default address
 * and shows a toast naming it. For any other environment it passes the environment value itself to
 * the listener.
 */
package app.dialog.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.common.util.toast.ToastUtils;
import com.spring.happy.dialog.EnvironmentChoiceDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Click handler that reports the chosen environment to the dialog's listener, then calls dismiss on
 * the dialog whether or not a listener is set.
 */
public final class EnvironmentChoiceClickListener3 implements View.OnClickListener {
    public final EnvironmentChoiceDialog dialog;

    public EnvironmentChoiceClickListener3(EnvironmentChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        EnvironmentChoiceDialog dialog = this.dialog;
        int classInit = EnvironmentChoiceDialog.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // areEqual accepts a null environment, which then goes to the else branch.
        if (Intrinsics.areEqual(dialog.environment, "ENVIRONMENT_LOCAL_TEST")) {
            EditText localAddressEdit = dialog.localAddressEdit;
            String localAddress = StringsKt.trim(String.valueOf(localAddressEdit == null ? null : localAddressEdit.getText())).toString();
            // Because the text is trimmed first, an input of only spaces counts as empty and takes
            // the default.
            if (TextUtils.isEmpty(localAddress)) {
                EnvironmentChoiceDialog.OnChoiceListener listener = dialog.getListener();
                if (listener != null) {
                    listener.onEnvironmentSelected("http://192.168.0.108:8088/");
                }

                ToastUtils.show("使用默认:http://192.168.0.108:8088/");
            } else {
                EnvironmentChoiceDialog.OnChoiceListener listener = dialog.getListener();
                if (listener != null) {
                    listener.onEnvironmentSelected(localAddress);
                }
            }
        } else {
            // Here the environment string itself is handed over, not an address.
            EnvironmentChoiceDialog.OnChoiceListener listener = dialog.getListener();
            if (listener != null) {
                String environment = dialog.environment;
                listener.onEnvironmentSelected(environment);
            }
        }

        dialog.dismiss();
    }
}
