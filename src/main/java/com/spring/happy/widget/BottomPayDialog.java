/*
 * Shows a bottom sheet for picking one of two payment channels and confirming payment. onCreate
 * looks up the channel rows, their checkboxes, the pay button, the agreement text and a read
 * checkbox, and passes them to separate listener objects. Both channel checkboxes are wrapped in
 * holder objects that every channel listener receives, so each listener can reach both boxes.
 */
package com.spring.happy.widget;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.spring.happy.R;

import app.presenter.listener.progressWith.TabSelectedListener;
import app.pay.image.AgreementClickListener;
import app.pay.image.AliPayClickListener;
import app.pay.image.WeChatClickListener;
import app.pay.image.WeChatSelectListener;
import app.pay.image.PayChannelClickListener;
import app.pay.image.AliPaySelectListener;

import runtime.jvm.internal.AnchorPagePresenter;

public final class BottomPayDialog extends BottomPopupView {
    public static final int DEFAULT_PAY_TYPE = 0;//默认
    public static final int CLASS_INIT = 0;

    public interface PaySelectListener {
        void onPaySelected(int type);
    }

    /**
     * Assigned by both setOnPaySelectListener and setListener, so whichever runs last wins.
     */
    public PaySelectListener listener;


    public void setOnPaySelectListener(PaySelectListener l) {
        this.listener = l;
    }

    public final PaySelectListener getListener() {
        return listener;
    }

    public final void setListener(PaySelectListener listener) {
        this.listener = listener;
    }

    public BottomPayDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.app_dialog_fragment_pay;
    }

    @Override
    public int getMaxHeight() {
        // Caps the sheet at half the screen height, truncated: a 2001-pixel screen gives 1000.5
        // and a 1000-pixel limit.
        return (int) (TabSelectedListener.getScreenHeight(getContext()) * 0.5f);
    }

    @Override
    public void onCreate() {
        RelativeLayout app_rl_pay_type_alipay = findViewById(R.id.app_rl_pay_type_alipay);
        RelativeLayout app_rl_pay_type_wechat = findViewById(R.id.app_rl_pay_type_wechat);

        // The checkbox sits in the holder's element field; the same two holder instances go to all
        // four channel listeners, so they share one reference to each box.
        AnchorPagePresenter<CheckBox> checkBoxAliPay = new AnchorPagePresenter<>();
        checkBoxAliPay.element = findViewById(R.id.app_cb_pay_type_alipay);

        AnchorPagePresenter<CheckBox> checkBoxWechat = new AnchorPagePresenter<>();
        checkBoxWechat.element = findViewById(R.id.app_cb_pay_type_wechat);

        LinearLayout payNow = findViewById(R.id.tv_pay_now);

        TextView payXieyi = findViewById(R.id.pay_xieyi);

        CheckBox read = findViewById(R.id.read);

        app_rl_pay_type_alipay.setOnClickListener(new PayChannelClickListener(checkBoxWechat, checkBoxAliPay));
        checkBoxAliPay.element.setOnClickListener(new AliPaySelectListener(checkBoxWechat, checkBoxAliPay));
        app_rl_pay_type_wechat.setOnClickListener(new WeChatClickListener(checkBoxWechat, checkBoxAliPay));
        checkBoxWechat.element.setOnClickListener(new WeChatSelectListener(checkBoxWechat, checkBoxAliPay));
        // The pay button's listener receives the read checkbox, the Alipay holder and this dialog,
        // but not the WeChat holder.
        payNow.setOnClickListener(new AliPayClickListener(read,checkBoxAliPay, this));
        payXieyi.setOnClickListener(new AgreementClickListener(this));
    }


}
