/*
 * Runs a top-up screen. It loads a grid of recharge options and lets the user pick one. The pay
 * button opens a bottom dialog that chooses between an Alipay order and one of two WeChat flows.
 * Every server call is subscribed through the ScreenPresenter with a callback built from the
 * presenter and its view. The WeChat H5 flow opens a web page and stores the order number, and the
 * next onResume queries that order once. onResume also refreshes the account and caches money,
 * summed awards and income in preferences.
 */
package app.award.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.spring.happy.R;
import com.spring.happy.bean.AccountBean;
import com.spring.happy.bean.BalanceBean;
import com.spring.happy.bean.CommonBean;
import com.spring.happy.bean.WeChatH5Bean;
import com.spring.happy.bean.WeChatH5PayResultBean;
import com.spring.happy.bean.WeChatPayBean;
import com.spring.happy.common.WebViewH5PayActivity;
import com.spring.happy.widget.BottomPayDialog;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.channel.reader.core.info.util.Utils;
import app.common.util.toast.ToastUtils;
import app.ui.main.api.ApiClient;
import app.ui.base.BaseFragment2;
import app.ui.base.BasePresenter;
import app.chat.room.media.AlipayTask;
import app.chat.room.media.PayManager;
import app.chat.room.media.WeChatPayTask;
import app.widget.adapter.base.grid.BaseGridAdapter;
import app.recycler.adapter.base.core.listener.OnItemClickListener;
import app.beauty.ui.panel.tab.util.StringUtils;
import net.http.core.result.HttpResult;

/*充值*/

public final class WeChatPayFragment extends BaseFragment2 implements PaymentView {
    public BalanceAdapter adapter;
    public TextView btnPay;
    public TextView btnRecharge;
    /**
     * True when WeChat payment goes through a web (H5) page instead of the in-app SDK; it is set
     * at the end of initView from the app channel.
     */
    public boolean isWeChatH5;
    /**
     * Set after the H5 page is launched and cleared once onResume sends the order query, so each
     * launch causes at most one query.
     */
    public boolean needPayQuery;
    public RecyclerView recyclerView;
    /**
     * Index into balanceList of the option the pay dialog charges. It starts at 0, matching the
     * option preselected in onBalanceLoaded, and is updated on each item click.
     */
    public int selectedIndex;
    public TextView tvMoney;
    /**
     * Starts empty for the adapter and is replaced wholesale by onBalanceLoaded.
     */
    public List<BalanceBean.Data> balanceList = new ArrayList<>();
    /**
     * Order number of the last H5 payment; while it is empty, onResume has nothing to query.
     */
    public String orderNo = "";
    public String userId = "";
    /**
     * Read from preferences with production as the default; it decides which H5 order endpoint is
     * called.
     */
    public String environment = "";

    /**
     * Position marked checked when a new option list arrives.
     */
    public static final int initialIndex = 0;

    @Override
    public void onH5PayInit(WeChatH5Bean.DatasBean data) {
        String mWebUrl = data.getMwebUrl();
        this.orderNo = data.getOrderNo();
        Intent intent = new Intent(this.mActivity, WebViewH5PayActivity.class);
        intent.putExtra("mWebUrl", mWebUrl);
        startActivity(intent);
        this.needPayQuery = true;
    }

    @Override
    public void onH5PayResult(WeChatH5PayResultBean.DatasBean data) {
        String toastMsg = "";
        String status = data.getStatus();
        if (status == null) {
            return;
        }
        switch (status) {
            case "0":
                toastMsg = "未完成支付";
                break;
            case "1":
                toastMsg = "支付成功";
                break;
            case "2":
                toastMsg = "取消支付";
                break;
            case "3":
                toastMsg = "订单已验证";
                break;
            case "4":
                toastMsg = "订单号不存在";
                break;
            case "5":
                toastMsg = "人工确认-已充值";
                break;
            default:
                return;
        }
        ToastUtils.show(toastMsg);
    }

    @Override
    public void onPathReceived(String order) {
        PayManager manager = PayManager.getInstance(this.mActivity);
        AlipayTask task = new AlipayTask(manager, order);
        new Thread(task).start();
    }

    @Override
    public void onWeChatPayResult(WeChatPayBean.DatasBean data) {
        PayManager manager = PayManager.getInstance(this.mActivity);
        // Register with WeChat using the app id sent by the server before paying
        (manager.wxApi = WXAPIFactory.createWXAPI(PayManager.appContext, data.getAppid(), false)).registerApp(data.getAppid());
        // Registration comes first so that wxApi is already set on the shared manager when the
        // task starts.
        WeChatPayTask task = new WeChatPayTask(manager, data);
        new Thread(task).start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.index_award_21;
    }

    @Override
    public void initView() {
        String environmentVar = getPref("KEY_ENVIRONMENT", "ENVIRONMENT_PRODUCT");
        this.environment = environmentVar;
        this.userId = getPref("USERID", "");
        this.btnRecharge = this.rootView.findViewById(R.id.btn_award_03);
        this.tvMoney = this.rootView.findViewById(R.id.tv_award_22);
        this.recyclerView = this.rootView.findViewById(R.id.list_main_01);
        this.btnPay = this.rootView.findViewById(R.id.btn_pay_03);
        this.adapter = new BalanceAdapter(R.layout.index_main_60, this.balanceList);
        // Three options per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this.mActivity, 3);
        if (this.recyclerView != null) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
        if (this.recyclerView != null) {
            this.recyclerView.setAdapter(this.adapter);
        }
        ScreenPresenter screenPresenter = (ScreenPresenter) this.presenter;
        // The option list is requested once per view setup, not on every resume.
        HttpResult<BalanceBean> request = ApiClient.getInstance().getApiService().getPay("1");
        PaymentView paymentView = screenPresenter.view;
        screenPresenter.subscribe(request, new BalanceCallback(screenPresenter, paymentView));
        if (this.adapter != null) {
            this.adapter.onItemClickListener = new OnItemClickListener() {
                @Override
                public void onItemClick(BaseGridAdapter<?, ?> adapter, View view, int position) {
                    WeChatPayFragment.this.selectedIndex = position;
                    int i2 = 0;
                    int size = WeChatPayFragment.this.balanceList.size() - 1;
                    // An empty list skips the loop, since size is then -1.
                    if (size >= 0) {
                        while (true) {
                            int i3 = i2 + 1;
                            ((BalanceBean.Data) WeChatPayFragment.this.balanceList.get(i2)).setChecked(i2 == position);
                            if (i3 > size) {
                                break;
                            }
                            i2 = i3;
                        }
                    }
                    if (WeChatPayFragment.this.adapter != null) {
                        WeChatPayFragment.this.adapter.notifyDataSetChanged();
                    }
                }
            };
        }
        String channel = Utils.getChannel(this.mActivity);
        // The H5 payment flow is used unless the channel matches "happy"
        this.isWeChatH5 = !StringUtils.matches(channel, "happy", false, 2);
    }

    @Override
    public void initLocalData() {
        if (this.btnRecharge != null) {
            this.btnRecharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WeChatPayFragment.this.startActivity(new Intent(WeChatPayFragment.this.mActivity, com.spring.happy.common.ChargeRecordActivity.class));
                }
            });
        }
        final BottomPayDialog payDialog = new BottomPayDialog(this.mActivity);
        payDialog.setOnPaySelectListener(new BottomPayDialog.PaySelectListener() {
            @Override
            public void onPaySelected(int type) {
                // Uses the option last selected, which is index 0 until a click. Type 0 sends an
                // Alipay order request; any other type takes a WeChat path.
                BalanceBean.Data balance = (BalanceBean.Data) WeChatPayFragment.this.balanceList.get(WeChatPayFragment.this.selectedIndex);
                if (type == 0) {
                    ScreenPresenter screenPresenter = (ScreenPresenter) WeChatPayFragment.this.presenter;
                    String id = balance.getId();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("channel", "android");
                    map.put("exchangeId", id);
                    HttpResult<CommonBean> request = ApiClient.getInstance().getApiService().generateAlipayOrder(map);
                    PaymentView paymentView = screenPresenter.view;
                    screenPresenter.subscribe(request, new CommonDataCallback(screenPresenter, paymentView));
                } else {
                    boolean isWeChatInstalled = false;
                    // Scans all installed packages for the WeChat package name, comparing in
                    // lowercase. When it is absent, no order request is sent.
                    for (PackageInfo packageInfo : WeChatPayFragment.this.mActivity.getPackageManager().getInstalledPackages(0)) {
                        String lowercase = packageInfo.packageName.toLowerCase(Locale.ENGLISH);
                        if ("com.tencent.mm".equals(lowercase)) {
                            isWeChatInstalled = true;
                        }
                    }
                    if (!isWeChatInstalled) {
                        ToastUtils.show("微信未安装");
                    } else if (WeChatPayFragment.this.isWeChatH5) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("exchangeId", balance.getId());
                        map.put("type", "1");
                        String token = WeChatPayFragment.this.getPref("TOKEN", "");
                        map.put("token", token);
                        map.put("MID", WeChatPayFragment.this.userId);
                        map.put("userIdOrMobile", WeChatPayFragment.this.userId);
                        // Production and other environments call different H5 order endpoints with
                        // different subscribers, but both receive the same parameter map.
                        if (Objects.equals(WeChatPayFragment.this.environment, "ENVIRONMENT_PRODUCT")) {
                            ScreenPresenter screenPresenter = (ScreenPresenter) WeChatPayFragment.this.presenter;
                            HttpResult<WeChatH5Bean> request = ApiClient.getInstance().getApiService().generateWXH5PayOrder(map);
                            PaymentView paymentView = screenPresenter.view;
                            screenPresenter.subscribe(request, new WeChatH5Subscriber(screenPresenter, paymentView));
                        } else {
                            ScreenPresenter screenPresenter = (ScreenPresenter) WeChatPayFragment.this.presenter;
                            HttpResult<WeChatH5Bean> request = ApiClient.getInstance().getApiService().generateWXH5PayOrder1(map);
                            PaymentView paymentView = screenPresenter.view;
                            screenPresenter.subscribe(request, new WeChatH5ViewSubscriber(screenPresenter, paymentView));
                        }
                    } else {
                        // The non-H5 WeChat order sends only the channel and option id, the same
                        // fields as the Alipay request.
                        ScreenPresenter screenPresenter = (ScreenPresenter) WeChatPayFragment.this.presenter;
                        String id = balance.getId();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("channel", "android");
                        map.put("exchangeId", id);
                        HttpResult<WeChatPayBean> request = ApiClient.getInstance().getApiService().generateWXPayOrder(map);
                        PaymentView paymentView = screenPresenter.view;
                        screenPresenter.subscribe(request, new WeChatPaySubscriber(screenPresenter, paymentView));
                    }
                }
                // The dialog closes after any choice, including when WeChat is not installed.
                payDialog.dismissDialog();
            }
        });
        if (this.btnPay != null) {
            this.btnPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payDialog.show();
                }
            });
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new ScreenPresenter(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenPresenter screenPresenter = (ScreenPresenter) this.presenter;
        HttpResult<AccountBean> request = ApiClient.getInstance().getApiService().getMemberAccount();
        PaymentView paymentView = screenPresenter.view;
        screenPresenter.subscribe(request, new AccountCallback(screenPresenter, paymentView));
        // Queries the H5 order only when a launch set the flag and an order number was stored.
        // Clearing the flag keeps later resumes from repeating the query.
        if (this.needPayQuery && !TextUtils.isEmpty(this.orderNo)) {
            ScreenPresenter queryPresenter = (ScreenPresenter) this.presenter;
            String order = this.orderNo;
            HttpResult<WeChatH5PayResultBean> resultRequest = ApiClient.getInstance().getApiService().queryOrder(order);
            PaymentView queryView = queryPresenter.view;
            queryPresenter.subscribe(resultRequest, new WeChatH5PayResultSubscriber(queryPresenter, queryView));
            this.needPayQuery = false;
        }
    }

    @Override
    public void onAccountResult(AccountBean.DatasBean data) {
        if (this.tvMoney != null) {
            this.tvMoney.setText(data.getMoney());
        }
        savePref("MY_MONEY", data.getMoney());
        String taskDailyAward = data.getTaskDailyAward();
        // The daily, newbie and sign-in awards arrive as strings that are parsed and added. For
        // example, 5, 10 and 2 store MY_AWARD as 17.
        int i = Integer.parseInt(taskDailyAward);
        int task1 = i + Integer.parseInt(data.getTaskNewbieAward());
        int task2 = task1 + Integer.parseInt(data.getSignInAward());
        logDebug("i=" + task2);
        savePref("MY_AWARD", String.valueOf(task2));
        savePref("MY_INCOME", data.getIntegral());
    }

    @Override
    public void onBalanceLoaded(List<BalanceBean.Data> balanceList) {
        int i;
        int size = balanceList.size() - 1;
        if (size >= 0) {
            int i2 = 0;
            while (true) {
                i = i2 + 1;
                if (i2 == initialIndex) {
                    balanceList.get(i2).setChecked(true);
                }
                if (i > size) {
                    break;
                }
                i2 = i;
            }
        }
        // Reassigning the field matters because the click listener and the pay dialog read
        // balanceList, not the adapter.
        this.balanceList = balanceList;
        if (this.adapter != null) {
            this.adapter.setNewData(balanceList);
        }
    }
}
