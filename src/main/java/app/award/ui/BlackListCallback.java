package app.award.ui;

import com.spring.happy.bean.BlackListBean;

import java.util.List;

import app.ui.base.PresenterView;

/**
 * View for the block list: its pages, and the outcome of an unblock request.
 */
public interface BlackListCallback extends PresenterView {
    void showBlackList(List<BlackListBean.DatasBean> list);
    void onUnblock();
    void clearPendingPosition();
}
