/*
 * View contract that receives a loaded bill list for display.
 */
package app.award.ui;

import com.spring.happy.bean.BillListBean;

import java.util.List;

import app.ui.base.PresenterView;

public interface BillListView extends PresenterView {
    void showBillList(List<BillListBean.Data> billList);
}
