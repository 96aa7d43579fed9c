package app.award.ui;

import com.spring.happy.bean.BlackListBean;

import java.util.List;

import app.ui.base.PresenterView;

/**
 * View for the block list; showEmpty covers a list with no entries.
 */
public interface BlackListCallback extends PresenterView {
    void showBlackList(List<BlackListBean.DatasBean> list);
    void showEmpty();
    void onRefreshComplete();
}
