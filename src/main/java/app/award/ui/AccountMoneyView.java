/*
 * Callbacks for showing an account's money data, handling a refresh and reporting an accepted
 * withdraw application.
 */
package app.award.ui;

import com.spring.happy.bean.AccountMoneyBean;

import app.ui.base.PresenterView;

public interface AccountMoneyView extends PresenterView {
    //显示金额
    public void showAccountMoney(AccountMoneyBean.DatasBean bean);
    void onRefresh();

    /**
     * The withdraw application was accepted.
     */
    void onWithdrawSuccess();
}
