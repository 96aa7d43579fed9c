/*
 * Callbacks for a nearby list: delivering entries and signalling that a refresh or load-more has
 * finished.
 */
package app.misc.home.presenter;

import com.spring.happy.bean.NearbyBean;

import java.util.List;

import app.misc.home.base.BaseView;

public interface NearbyView extends BaseView {

    void showNearby(List<NearbyBean.DatasBean> nearby);

    void onRefreshComplete();

    void onLoadMoreComplete();
}
