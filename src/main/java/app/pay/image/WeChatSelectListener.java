/*
 * Selects WeChat Pay by checking the WeChat box and unchecking the Alipay box, with the same
 * effect as WeChatClickListener. Both boxes are read from ObjectHolder elements when clicked, so
 * the holders must be filled first, or the cast and setChecked calls fail on the empty element.
 */
package app.pay.image;

import android.view.View;
import android.widget.CheckBox;

import com.spring.happy.widget.BottomPayDialog;

import runtime.internal.checks.NullChecks;
import runtime.lang.support.ObjectHolder;

public final class WeChatSelectListener implements View.OnClickListener {
    public final ObjectHolder weChatPay;
    public final ObjectHolder aliPay;

    @Override
    public final void onClick(View view) {
        ObjectHolder weChatHolder = this.weChatPay;
        ObjectHolder aliHolder = this.aliPay;
        int classInit = BottomPayDialog.CLASS_INIT;
        NullChecks.checkNotNullParameter(weChatHolder, "$cbWeChatPay");
        NullChecks.checkNotNullParameter(aliHolder, "$cbAliPay");
        ((CheckBox) weChatHolder.element).setChecked(true);
        ((CheckBox) aliHolder.element).setChecked(false);
    }

    public WeChatSelectListener(ObjectHolder weChatHolder, ObjectHolder aliHolder) {
        this.weChatPay = weChatHolder;
        this.aliPay = aliHolder;
    }
}
