package com.spring.happy.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.spring.happy.R;

import app.dialog.listener.BindPhoneCancelListener;
import app.dialog.listener.BindPhoneSendCodeListener;
import app.dialog.listener.BindPhoneSubmitListener;

/**
 * Binds a phone number before a withdraw code can be sent (WithDrawActivity opens it when no valid
 * number is bound): the phone field with its "get code" button (a 60 s countdown while counting),
 * the code field, cancel and submit. The listener sends the code and binds the number.
 */
public final class BindPhoneDialog extends CenterPopupView {
    public static final int CLASS_INIT = 0;

    public EditText phoneInput;
    public EditText codeEdit;
    public TextView sendCodeText;
    /**
     * True while the countdown after a sent code runs; "get code" is ignored meanwhile.
     */
    public boolean counting;
    public CountDownTimer countDownTimer;
    /**
     * listener is null until setOnBindPhoneListener is called. The click handlers reach it through
     * this dialog.
     */
    public Listener listener;

    public interface Listener {
        void onCancel();

        void sendCode(String phoneNum);

        void bindPhone(String phoneNum, String code);
    }

    public BindPhoneDialog(Context context) {
        super(context);
    }

    public void setOnBindPhoneListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_bind_phone;
    }

    @Override
    public void onCreate() {
        // The views exist only from onCreate on; before that these fields are null.
        phoneInput = findViewById(R.id.et_phone);
        codeEdit = findViewById(R.id.et_code);
        sendCodeText = findViewById(R.id.tv_get_code);
        // The click handlers are separate classes that receive this dialog, which is why the
        // views, counting, the timer and listener are public.
        sendCodeText.setOnClickListener(new BindPhoneSendCodeListener(this));
        findViewById(R.id.tvCancel).setOnClickListener(new BindPhoneCancelListener(this));
        findViewById(R.id.tvSubmit).setOnClickListener(new BindPhoneSubmitListener(this));
    }
}
