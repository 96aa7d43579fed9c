/*
 * Click handler for BottomPayDialog's pay button. When the agreement box is ticked, it reports the
 * chosen method to the dialog's PaySelectListener. Otherwise it shows a toast asking the user to
 * read and accept the payment terms. Nothing is reported when the dialog has no listener.
 */
package app.pay.image;

import android.view.View;
import android.widget.CheckBox;

import com.spring.happy.widget.BottomPayDialog;

import app.common.util.toast.ToastUtils;
import runtime.internal.checks.NullChecks;
import runtime.lang.support.ObjectHolder;

public final class AliPayClickListener implements View.OnClickListener {
    public final CheckBox checkBox;
    /**
     * Holder whose element is the Alipay CheckBox. It is read at click time, so the box only has
     * to be set before the first click.
     */
    public final ObjectHolder payItem;
    public final BottomPayDialog dialog;

    @Override
    public final void onClick(View view) {
        CheckBox checkBox = this.checkBox;
        ObjectHolder holder = this.payItem;
        BottomPayDialog bottomPayDialog = this.dialog;
        int classInit = BottomPayDialog.CLASS_INIT;
        NullChecks.checkNotNullParameter(holder, "$cbAliPay");
        NullChecks.checkNotNullParameter(bottomPayDialog, "this$0");
        // This first CheckBox gates payment: an unchecked box stops any choice from being
        // reported.
        if (checkBox.isChecked()) {
            // 0 when Alipay is selected, 1 otherwise
            if (((CheckBox) holder.element).isChecked()) {
                BottomPayDialog.PaySelectListener listener = bottomPayDialog.getListener();
                if (listener != null) {
                    listener.onPaySelected(0);
                    return;
                }
                return;
            }
            BottomPayDialog.PaySelectListener listener2 = bottomPayDialog.getListener();
            if (listener2 != null) {
                listener2.onPaySelected(1);
            }
        } else {
            ToastUtils.show("请阅读并同意支付协议");
        }
    }

    public AliPayClickListener(CheckBox checkBox, ObjectHolder holder, BottomPayDialog bottomPayDialog) {
        this.checkBox = checkBox;
        this.payItem = holder;
        this.dialog = bottomPayDialog;
    }
}
