/*
 * Declares the methods through which presenter callbacks update the anchor detail screen. They
 * cover progress and count refreshes, success and failure notices, and display of the detail,
 * gifts, labels, voice state and follow state.
 */
package app.anchor.detail;

import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.AnchorGiftReceivedBean;
import com.spring.happy.bean.LabelBean;

import java.util.List;

import app.misc.home.base.BaseView;

public interface PersonalDetailView extends BaseView {

  void hideProgress();

  void refreshCount();

  void onRefreshRequested();

  void onCommonSuccess();

  void onVoiceFailed();

  void onPhotosLoaded();

  void onInfoLoaded();

  void onVoiceStopped();

  void showAnchorDetail(AnchorDetailBean.DatasBean bean);

  void showGiftList(List<AnchorGiftReceivedBean.DatasBean> list);

  void showLabels(List<LabelBean.DatasBean> list);

  void setVoiceEnabled(boolean enabled);

  void setFollowState(boolean followed);

}
