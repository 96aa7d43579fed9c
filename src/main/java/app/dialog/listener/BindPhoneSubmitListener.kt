package app.dialog.listener

import android.text.TextUtils
import android.view.View
import app.common.toast.util.ToastUtils
import app.core.util.view.click.check.ClickUtils
import app.chat.room.media.AppUtils
import com.spring.happy.dialog.BindPhoneDialog

class BindPhoneSubmitListener(private val dialog: BindPhoneDialog) :
    View.OnClickListener {

    override fun onClick(view: View) {
        if (ClickUtils.isRapidClick()) {
            return
        }

        // A null edit field throws here, before any validation runs.
        val code = dialog.codeEdit!!.text.toString()
        val trimCode = code.trim()
        val phone = dialog.phoneEdit!!.text.toString()
        val trimPhone = phone.trim()
        if (TextUtils.isEmpty(trimPhone)) {
            ToastUtils.showWarning("手机号不能为空")
            return
        } else if (trimPhone.length != 11 || !AppUtils.isValidPhoneNumber(trimPhone)) {
            ToastUtils.showWarning("请输入正确手机号")
            return
        }

        if (TextUtils.isEmpty(trimCode)) {
            ToastUtils.showWarning("验证码不能为空")
            return
        } else if (trimCode.length != 4) {
            ToastUtils.showWarning("验证码位数不够")
            return
        }

        val listener = dialog.bindListener
        listener?.onBind(trimPhone, trimCode)
        // The timer is cancelled before dismiss so it stops once the dialog closes.
        dialog.countDownTimer?.cancel()
        dialog.dismiss()
    }

}
