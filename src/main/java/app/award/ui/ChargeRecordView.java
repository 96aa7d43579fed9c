package app.award.ui;

import com.spring.happy.bean.BillListBean;

import java.util.List;

import app.ui.base.PresenterView;

/**
 * View of the recharge records screen (ChargeRecordActivity): one page of records at a time.
 */
public interface ChargeRecordView extends PresenterView {
    /**
     * Each call brings only the page just loaded, not every record loaded so far.
     */
    void showBills(List<BillListBean.Data> list);
}
