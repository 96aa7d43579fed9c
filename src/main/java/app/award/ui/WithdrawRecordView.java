/*
 * Single callback that hands a list of withdraw records to the screen.
 */
package app.award.ui;

import com.spring.happy.bean.WithdrawRecordBean;

import java.util.List;

import app.ui.base.PresenterView;

public interface WithdrawRecordView extends PresenterView {
    void showWithdrawRecords(List<WithdrawRecordBean.DatasBean> datas);
}
