/*
 * Shows the user's withdrawable balance, collects an Alipay account, real name, amount and SMS
 * code, and sends a withdraw request through the presenter. initView loads the stored user id,
 * mobile and last-withdraw date, then asks the presenter for the balance, which comes back through
 * showAccountMoney. Taps then fill in the largest allowed amount, request a code (or open a
 * phone-binding dialog when no valid mobile is stored), or submit after a confirmation dialog. The
 * fields balance, MOBILE and hasApplyToday carry state between these callbacks. onWithdrawSuccess
 * records the current date so later visits that day refuse to submit.
 */
package com.spring.happy.common

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.common.util.toast.ToastUtils
import app.ui.core.base.BaseActivity
import app.ui.base.BasePresenter
import app.dialog.listener.DialogListener
import app.chat.room.media.AppUtils as PhoneUtils
import app.award.ui.AccountMoneyView
import app.award.ui.AuthCodeSubscriber
import app.award.ui.BindPhonePresenter
import app.award.ui.HelpClickListener
import app.award.ui.ViewPresenterImpl
import app.award.ui.WithdrawClickListener
import app.award.ui.WithdrawRuleClickListener
import app.popup.core.config.DialogConfig
import com.spring.happy.R
import com.spring.happy.bean.AccountMoneyBean
import com.spring.happy.dialog.BindPhoneDialog
import java.text.SimpleDateFormat
import java.util.Date

class WithDrawActivity : BaseActivity<BasePresenter<*>>(), AccountMoneyView, View.OnClickListener {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set only by showAccountMoney, so it stays 0.0 until the balance arrives, and an early tap on
     * the fill-amount view then reports a balance below 50.
     */
    private var balance = 0.0

    private var etMoney: EditText? = null

    private var tvCanDraw: TextView? = null

    private var tvWithdrawRule: TextView? = null

    private var ivBack: ImageView? = null

    private var tvSubmit: TextView? = null

    private var tvMoney: TextView? = null

    private var etZFBNum: EditText? = null

    private var etCode: EditText? = null

    private var tvExchangeRecord: TextView? = null

    private var tvGetCode: TextView? = null

    private var etRealName: EditText? = null

    /**
     * Read from preferences in initView; used both to fetch the balance and as memberId in the
     * withdraw request.
     */
    private var USERID = ""

    /**
     * True when the stored last-withdraw date string equals today's string in the same pattern;
     * blocks submission in onClick.
     */
    private var hasApplyToday = false

    /**
     * Mobile that receives the SMS code; must be 11 characters and pass the phone check, otherwise
     * the bind-phone dialog opens instead.
     */
    private var MOBILE: String = ""

    @JvmField var cacheMobile = ""
    override fun createPresenter(): BasePresenter<*> {
        // Every later cast of presenter to ViewPresenterImpl depends on this method returning that
        // type.
        return ViewPresenterImpl(this)
    }

    override fun initView() {
        USERID =getPreference("USERID", "")
        MOBILE = getPreference("MOBILE", "")
        // the date of the last withdraw request, saved when a request succeeds
        val time = getPreference("hasApplyWithdraw", "")
        // An empty or missing date means no withdraw was recorded, so submission stays allowed.
        hasApplyToday = if (TextUtils.isEmpty(time)) {
            false
        } else {
            val currTime = System.currentTimeMillis()
            val currDay = SimpleDateFormat("yyyy/MM/DD").format(Date(currTime))
            time == currDay
        }
        titleView!!.text = "提现"
        subtitleView!!.text = "提现记录"
        val presenter = presenter as ViewPresenterImpl
        // showAccountMoney dereferences tvMoney and tvCanDraw with !!, so it depends on this
        // callback arriving after the findViewById lookups below.
        presenter.getAccountMoney(USERID)

        tvMoney = findViewById(R.id.tv_curr_amount)
        tvCanDraw = findViewById(R.id.tv_draw_amount)
        etMoney = findViewById(R.id.et_money)
        tvExchangeRecord = findViewById(R.id.tv_exchange_record)
        etZFBNum = findViewById(R.id.et_zfb_num)
        etRealName = findViewById(R.id.et_real_name)
        etCode = findViewById(R.id.et_code)
        tvGetCode = findViewById(R.id.tv_get_code)
        tvSubmit = findViewById(R.id.tv_submit)
        ivBack = findViewById(R.id.iv_back)
        tvWithdrawRule = findViewById(R.id.tv_withdraw_rule)
        // Only the look changes here; the click is still received, and the hasApplyToday check in
        // onClick shows the refusal toast.
        if (hasApplyToday) {
            tvSubmit!!.setBackgroundResource(R.drawable.cash_btn_has_submit_bg)
        }

        tvExchangeRecord?.setOnClickListener(this)
        tvGetCode?.setOnClickListener(this)
        tvSubmit?.setOnClickListener(this)
        subtitleView?.setOnClickListener(WithdrawClickListener(this))
        ivBack?.setOnClickListener(HelpClickListener(this))
        tvWithdrawRule?.setOnClickListener(WithdrawRuleClickListener(this))
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_exchange_record-> {
                val money = tvMoney!!.text
                val realNum = money.trim().toString()
                // The minimum amount is 50, matching the multiple-of-50 rule checked on submit.
                if (balance < 50) {
                    ToastUtils.showToast("可提现金额低于50元，无法提现")
                    return
                } else {
                    // fill in the largest multiple of 50 within the balance
                    val tempMoney = (balance / 50).toInt() * 50
                    val toString = tempMoney.toString()
                    etMoney!!.setText(toString)
                    etMoney!!.setSelection(toString.length)
                }

            }
            R.id.tv_submit->{
                // Checked before any input is read, so no validation toast appears once today's
                // request is used up.
                if (hasApplyToday) {
                    ToastUtils.showToast("今日提现次数已用完")
                    return
                }
                val zfbAccount = etZFBNum!!.text.toString()
                val realZFBAccount = zfbAccount.trim()
                val cashAmount = etMoney!!.text.toString()
                val realCashAmount = cashAmount.trim()
                val code = etCode!!.text.toString()
                val realCode = code.trim()
                val realName = etRealName!!.text.toString()
                val realRealName = realName.trim()
                // The checks run in order and stop at the first failure, so the user sees only one
                // message per tap.
                if (TextUtils.isEmpty(realCashAmount)) {
                    ToastUtils.showToast("提现金额不能为空")
                    return
                } else if (TextUtils.isEmpty(realZFBAccount)) {
                    ToastUtils.showToast("支付宝账号不能为空")
                    return
                } else if (TextUtils.isEmpty(realCode)) {
                    ToastUtils.showToast("验证码不能为空")
                    return
                } else if (TextUtils.isEmpty(realRealName)) {
                    ToastUtils.showToast("姓名不能为空")
                    return
                } else if (realCashAmount.toDouble() % 50 != 0.0) {
                    ToastUtils.showToast("填写提现金额错误，请查看《提现规则》")
                    return
                } else if (realZFBAccount.length != 11 || !PhoneUtils.isValidPhoneNumber(realZFBAccount)) {
                    ToastUtils.showToast("支付宝账号不是有效格式")
                    return
                }

                // Keys are the request parameters passed to submitWithdraw; all values are the
                // trimmed inputs.
                val map = HashMap<String, String>()
                map["alipay"] = realZFBAccount
                map["realName"] = realRealName
                map["memberId"] = USERID
                map["amount"] = realCashAmount
                map["code"] = realCode
                // The request is sent only from onConfirm; onCancel does nothing, so the form
                // keeps its values.
                showNoticeDialog("提现确认提示", "提现账户为：$realZFBAccount", "确定提现到该账户吗？确定前请仔细核验账户是否正确", "确定", object :
                    DialogListener {
                    override fun onConfirm() {
                        val presenter = presenter as ViewPresenterImpl
                        presenter.submitWithdraw(map)
                    }

                    override fun onCancel() {
                    }

                })
            }
            R.id.tv_get_code-> {
                val zfbAccount = etZFBNum!!.text.toString()
                val realZFBAccount = zfbAccount.trim()
                val cashAmount = etMoney!!.text.toString()
                val realCashAmount = cashAmount.trim()
                val realName = etRealName!!.text.toString()
                val realRealName = realName.trim()
                // Same checks as submit, minus the code itself and the amount and account format
                // rules.
                if (TextUtils.isEmpty(realCashAmount)) {
                    ToastUtils.showToast("提现金额不能为空")
                    return
                } else if (TextUtils.isEmpty(realZFBAccount)) {
                    ToastUtils.showToast("支付宝账号不能为空")
                    return
                } else if (TextUtils.isEmpty(realRealName)) {
                    ToastUtils.showToast("姓名不能为空")
                    return
                }
                // The dialog cannot be dismissed by back or an outside touch, so the user must go
                // through the binding flow, handled by BindPhonePresenter.
                if (TextUtils.isEmpty(MOBILE) || MOBILE.length != 11 || !PhoneUtils.isValidPhoneNumber(MOBILE)) {
                    var walletBindPhone = BindPhoneDialog(this)
                    walletBindPhone!!.setOnBindPhoneListener(BindPhonePresenter(this));
                    val presenterView = DialogConfig()
                    presenterView.type = 1
                    presenterView.cancelable = false
                    presenterView.canceledOnTouchOutside = false
                    walletBindPhone!!.config = presenterView
                    walletBindPhone!!.showDialog()
                } else {
                    val presenter = presenter as ViewPresenterImpl
                    val model = presenter.model
                    // The code is sent to the stored MOBILE, not to the Alipay account typed in
                    // the form.
                    val observable = model.sendAuthCode(mapOf("mobile" to MOBILE, "type" to "0"))
                    presenter.subscribe(observable, AuthCodeSubscriber(presenter.view))
                }
            }
        }
    }


    override fun showAccountMoney(data: AccountMoneyBean.DatasBean?) {
        // The same amount fills both the balance label and the bracketed withdrawable label, and
        // balance holds it for the fill-amount rule.
        tvMoney!!.text = data!!.amount.toString()
        tvCanDraw!!.text = " (￥"+data.amount+")"
        balance = data!!.amount.toDouble()
        // Saved account and name only prefill when present, so null values leave whatever the user
        // typed.
        if (data.account != null) {
            etZFBNum?.setText(data.account)
        }
        if (data.realName != null) {
            etRealName?.setText(data.realName)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_withdraw
    }

    override fun onRefresh() {
        // Picks up the mobile saved into cacheMobile, so the next code request checks that number.
        MOBILE = cacheMobile
    }

    override fun onWithdrawSuccess() {
        val currTime = System.currentTimeMillis()
        // Same pattern as initView, so a reopened screen on the same day matches this string and
        // sets hasApplyToday.
        val currDay = SimpleDateFormat("yyyy/MM/DD").format(Date(currTime))
        saveString("hasApplyWithdraw", currDay)
        ToastUtils.showToast("申请成功，已为您提交审核")
        finish()
    }

}
