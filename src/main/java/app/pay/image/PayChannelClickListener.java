/*
 * Handles a click by selecting the Alipay option. It unchecks the CheckBox held by the first
 * presenter and checks the one held by the second, whichever view was clicked.
 */
package app.pay.image;

import android.view.View;
import android.widget.CheckBox;

import runtime.jvm.internal.AnchorPagePresenter;

/**
 * 微信/支付宝 支付方式 点击
 */
public final class PayChannelClickListener implements View.OnClickListener {
     /**
      * onClick casts each presenter's element to CheckBox, so both must hold one or the click
      * throws ClassCastException.
      */
     public final AnchorPagePresenter wechatBox;
     public final AnchorPagePresenter aliPayBox;

    public PayChannelClickListener(AnchorPagePresenter wechatBox, AnchorPagePresenter aliPayBox) {
        this.wechatBox = wechatBox;
        this.aliPayBox = aliPayBox;
    }

    @Override
    public final void onClick(View it) {
        AnchorPagePresenter wechatBox =  this.wechatBox;
        AnchorPagePresenter aliPayBox =  this.aliPayBox;

            ((CheckBox) wechatBox.element).setChecked(false);
            ((CheckBox) aliPayBox.element).setChecked(true);
        }

}
