/*
 * Callbacks a talk list screen implements: loading and refresh state, label display, clearing,
 * more-or-no-more state, the empty view and scrolling back to the top.
 */
package app.chat.adapter;

import app.ui.base.PresenterView;

import com.spring.happy.bean.LabelBean;

import java.util.List;

public interface TalkView extends PresenterView {
    public void showLoading();

    public void setRefreshing(boolean refreshing);

    public void showLabels(List<? extends LabelBean.DatasBean> datas);

    public void clearList();

    public void showNoMore();

    public void setHasMore(boolean hasMore);

    public void showEmptyView();

    public void finishRefresh();

    public void scrollToTop();
}
