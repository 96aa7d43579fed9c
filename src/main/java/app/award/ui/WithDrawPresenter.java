package app.award.ui;

import java.util.Map;

import app.ui.base.BasePresenter;

/**
 * The withdraw screen's requests: the withdrawable balance and the withdraw application.
 * ViewPresenterImpl, the presenter WithDrawActivity makes, is one; BindPhonePresenter sends the
 * bind-phone requests through it.
 */
public class WithDrawPresenter extends BasePresenter<AccountMoneyView> {
    public WithDrawPresenter(AccountMoneyView view) {
        super(view);
    }

    public final void getAccountMoney(String userId) {
        // userId goes into the request unchanged, and the balance reaches the view through
        // AccountMoneyCallback.
        subscribe(api.getAnchorInAccount(userId), new AccountMoneyCallback(this, view));
    }

    /**
     * Sends the form (alipay, realName, memberId, amount, code); the view hears onWithdrawSuccess.
     */
    public final void submitWithdraw(Map<String, String> form) {
        // BlackListLoadCallback is the observer that reports this answer to the view.
        subscribe(api.setTakeMoney(form), new BlackListLoadCallback(this, view));
    }
}
