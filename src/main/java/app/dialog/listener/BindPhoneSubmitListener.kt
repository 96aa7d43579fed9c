/*
 * Checks the phone number and verification code typed into a BindPhoneDialog. Only when both pass
 * does it pass the trimmed values to the dialog's listener, stop the dialog's countdown timer and
 * close the dialog. Each failed check shows a toast and leaves the dialog open.
 */
package app.dialog.listener

import android.text.TextUtils
import android.view.View
import app.common.util.toast.ToastUtils
import app.core.util.view.click.fast.ClickUtils
import app.chat.room.media.AppUtils
import com.spring.happy.dialog.BindPhoneDialog

class BindPhoneSubmitListener(private val dialog: BindPhoneDialog) :
    View.OnClickListener {

    override fun onClick(view: View) {
        if (ClickUtils.isFastClick()) {
            return
        }

        val code = dialog.codeEdit!!.text.toString()
        val trimCode = code.trim()
        val phone = dialog.phoneInput!!.text.toString()
        val trimPhone = phone.trim()
        if (TextUtils.isEmpty(trimPhone)) {
            ToastUtils.show("手机号不能为空")
            return
        } else if (trimPhone.length != 11 || !AppUtils.isValidPhoneNumber(trimPhone)) {
            ToastUtils.show("请输入正确手机号")
            return
        }

        if (TextUtils.isEmpty(trimCode)) {
            ToastUtils.show("验证码不能为空")
            return
        } else if (trimCode.length != 4) {
            ToastUtils.show("验证码位数不够")
            return
        }

        val listener = dialog.listener
        listener?.bindPhone(trimPhone, trimCode)
        dialog.countDownTimer?.cancel()
        dialog.dismiss()
    }

}
