/*
 * View contract that receives a loaded list of bill entries for display.
 */
package app.award.ui;

import com.spring.happy.bean.BillBean;

import java.util.List;

import app.ui.base.PresenterView;

public interface BillListCallback extends PresenterView {
    void showBills(List<BillBean.DatasBean> datas);
}
