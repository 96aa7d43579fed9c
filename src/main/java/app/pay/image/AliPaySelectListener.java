/*
 * Selects Alipay in the pay dialog by unchecking the WeChat box and checking the Alipay box, so
 * the pair acts as mutually exclusive choices. Both boxes are read from ObjectHolder elements at
 * click time, so the holders must be filled before the first click, or the cast and setChecked
 * calls fail.
 */
package app.pay.image;

import android.view.View;
import android.widget.CheckBox;

import com.spring.happy.widget.BottomPayDialog;

import runtime.internal.checks.NullChecks;
import runtime.lang.support.ObjectHolder;

public final class AliPaySelectListener implements View.OnClickListener {
    public final ObjectHolder weChatPay;
    public final ObjectHolder aliPay;

    @Override
    public final void onClick(View view) {
        ObjectHolder weChatHolder = this.weChatPay;
        ObjectHolder aliHolder = this.aliPay;
        int classInit = BottomPayDialog.CLASS_INIT;
        NullChecks.checkNotNullParameter(weChatHolder, "$cbWeChatPay");
        NullChecks.checkNotNullParameter(aliHolder, "$cbAliPay");
        ((CheckBox) weChatHolder.element).setChecked(false);
        ((CheckBox) aliHolder.element).setChecked(true);
    }

    public AliPaySelectListener(ObjectHolder weChatHolder, ObjectHolder aliHolder) {
        this.weChatPay = weChatHolder;
        this.aliPay = aliHolder;
    }
}
