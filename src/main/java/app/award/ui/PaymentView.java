/*
 * Callbacks through which the payment screen receives loaded balance options, account data, WeChat
 * pay data, H5 pay setup and results, and a received path, on top of the base view contract.
 */
package app.award.ui;

import app.misc.home.base.BaseView;
import com.spring.happy.bean.AccountBean;
import com.spring.happy.bean.BalanceBean;
import com.spring.happy.bean.WeChatH5Bean;
import com.spring.happy.bean.WeChatH5PayResultBean;
import com.spring.happy.bean.WeChatPayBean;

import java.util.List;

/**
 * 支付界面的视图回调接口
 */
public interface PaymentView extends BaseView {
  void onBalanceLoaded(List<BalanceBean.Data> list);

  void onAccountResult(AccountBean.DatasBean data);

  void onWeChatPayResult(WeChatPayBean.DatasBean data);

  void onH5PayInit(WeChatH5Bean.DatasBean bean);

  void onPathReceived(String path);

  void onH5PayResult(WeChatH5PayResultBean.DatasBean data);
}
