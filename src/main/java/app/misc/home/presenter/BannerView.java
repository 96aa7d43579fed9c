/*
 * Callbacks that hand a screen a list of banners and the details of a single anchor.
 */
package app.misc.home.presenter;

import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.BannerBean;

import java.util.List;

import app.misc.home.base.BaseView;

public interface BannerView extends BaseView{

    void showBanners(List<BannerBean.DatasBean> banners);

    void showAnchorDetail(AnchorDetailBean.DatasBean data);
}
