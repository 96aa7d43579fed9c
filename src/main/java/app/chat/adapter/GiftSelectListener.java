/*
 * View-side contract for a presenter, with callbacks for gift clicks, refresh, page selection,
 * expansion state and STS certificate data.
 */
package app.chat.adapter;

import app.ui.base.PresenterView;

import com.spring.happy.bean.STSCertBean;

public interface GiftSelectListener extends PresenterView {
    void onGiftClicked();

    void onRefresh();

    void setData(STSCertBean.DatasBean data);

    void setExpanded(boolean expanded);

    void onPageSelected();
}
