/*
 * A fragment that shows a paged list of nearby users and gates loading on fine-location
 * permission. initView wires the views and adapter and records whether permission is held.
 * lazyLoad and onResume use that flag to either show the empty layout or call loadNearbyData,
 * which restarts the shared PhotoListPresenter's PositionClient and posts its setup messages.
 * Pull-to-refresh resets pageIndex to 1 and load-more increments it before asking the
 * TabSelectedListener presenter for that page. The presenter then calls showNearby, which replaces
 * the list on page 1 and appends on any later page.
 */
package app.chat.room.nearby.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.spring.happy.R;
import com.spring.happy.anchor.PersonalDetailActivity;
import com.spring.happy.bean.NearbyBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseFragment2;
import app.ui.base.BasePresenter;
import app.chat.room.media.LocationWrapper;
import app.chat.room.media.PhotoListPresenter;
import app.chat.room.mvp.view.LocationView$1;
import app.anchor.profile.LocationPermissionTask;
import app.misc.home.presenter.NearbyView;
import app.adapter.NearbyUserAdapter;
import app.misc.home.presenter.feed.TabSelectedListener;
import app.common.util.toast.ToastUtils;
import app.location.client.PositionClient;
import app.location.client.SearchPhotoRequest;
import app.location.client.config.LocConfigManager;
import app.location.device.info.DeviceIdentity;
import app.permission.request.PermissionCallback;
import app.permission.request.PermissionHelper;
import app.widget.adapter.base.grid.BaseGridAdapter;
import app.recycler.adapter.base.core.listener.OnItemClickListener;
import app.widget.refresh.layout.core.api.RefreshTarget;
import app.widget.refresh.layout.core.listener.PhotoPageCallback;
import app.widget.refresh.layout.core.listener.RefreshListener;

public class ChatBridge extends BaseFragment2 implements NearbyView, PhotoPageCallback, RefreshListener {

    public static final int DEFAULT_PAGE = 0;

    /**
     * The click handler reads rows from this list by adapter position. showNearby reassigns it on
     * page 1, so the handler reads whatever list that call stored.
     */
    public List<NearbyBean.DatasBean> beanList = new ArrayList<>();

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public NearbyUserAdapter adapter;

    /**
     * A 1-based page number, set before each request. showNearby checks it to choose between
     * replacing and appending, so it must match the page being answered.
     */
    public int pageIndex = 1;

    /**
     * Set in initView and again on every onResume. lazyLoad reads it to decide whether to start
     * location or show the empty layout.
     */
    public boolean hasLocationPermission;
    public LinearLayout emptyLayout;
    public TextView locationButton;
    /**
     * When true, the location button skips the system prompt and goes straight to the permission
     * intro.
     */
    public boolean locationDenied = false;

    @Override
    public void initView() {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.rv_nearby_user);
        emptyLayout = rootView.findViewById(R.id.layout_common_empty);
        locationButton = rootView.findViewById(R.id.tv_nearby_location);
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NearbyUserAdapter(R.layout.content_item_nearby, beanList);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Recorded at view creation so lazyLoad can choose its path without asking again.
        hasLocationPermission = PermissionHelper.hasPermission(hostActivity, "android.permission.ACCESS_FINE_LOCATION");
    }

    @Override
    public void initLocalData() {
        adapter.onItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(BaseGridAdapter<?, ?> baseQuickAdapter, View view,
                                    int i) {
                // Position i indexes beanList directly, so this only finds the right user while
                // beanList matches the adapter's rows.
                NearbyBean.DatasBean bean = beanList.get(i);
                Intent intent = new Intent(getActivity(), PersonalDetailActivity.class);
                // The member id is passed as a string extra under TARGET_ID.
                intent.putExtra("TARGET_ID", String.valueOf(bean.getMemberId()));
                startActivity(intent);
            }
        };
        locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locationDenied) {
                    showPermissionIntro("权限拒绝通知", "定位权限被永久拒绝，请手动打开定位权限", new LocationPermissionTask(ChatBridge.this));
                } else {
                    PermissionHelper helper = new PermissionHelper(hostActivity);
                    helper.add("android.permission.ACCESS_FINE_LOCATION");
                    helper.request(new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean downgraded) {
                            loadNearbyData();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean alwaysDenied) {
                            // If the user has denied permanently, the system prompt will not
                            // appear again, so the intro dialog is shown with a
                            // LocationPermissionTask bound to this fragment. Otherwise only a
                            // toast is shown.
                            if (alwaysDenied) {
                                showPermissionIntro("权限拒绝通知", "定位权限被永久拒绝，请手动打开定位权限", new LocationPermissionTask(ChatBridge.this));
                            } else {
                                ToastUtils.show("获取定位权限失败:(");
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nearby_user;
    }

    @Override
    public void onRefreshComplete() {
    }

    @Override
    public BasePresenter createPresenter() {
        return new TabSelectedListener(this);
    }

    @Override
    public void showNearby(List<NearbyBean.DatasBean> data) {
        if (pageIndex == 1) {
            // A null first page becomes an empty list, so the adapter always gets a non-null list
            // and old rows are cleared.
            beanList = data != null ? data : new ArrayList<NearbyBean.DatasBean>();
            adapter.setNewData(beanList);
        } else {
            // Later pages are appended, and data is passed on as given, even if null.
            adapter.addData(data);
        }
    }

    @Override
    public void onLoadMoreComplete() {
    }

    @Override
    public void onLoadMore(RefreshTarget refreshTarget) {
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) refreshTarget;
        // The spinner is stopped right away instead of when the response arrives.
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }

        // For example, after the first page pageIndex goes from 1 to 2 and page 2 is requested, so
        // the answer is appended.
        pageIndex++;
        ((TabSelectedListener) presenter).loadNearby(pageIndex);
    }

    @Override
    public void onRefresh(RefreshTarget refreshTarget) {
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) refreshTarget;
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Resetting to 1 makes the next showNearby replace the list instead of appending to it.
        pageIndex = 1;
        ((TabSelectedListener) presenter).loadNearby(1);
    }


    @Override
    public void lazyLoad() {
        if (hasLocationPermission) {
            loadNearbyData();
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // Page 1 is requested here whether or not permission is held, and pageIndex is still at
        // its initial 1.
        PhotoListPresenter.getInstance(hostActivity).sendReady();
        ((TabSelectedListener) presenter).loadNearby(1);
    }

    public final void loadNearbyData() {
        // Loading hides the empty layout and shows the list, which is the reverse of the
        // no-permission path.
        emptyLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        PhotoListPresenter photoListPresenter = PhotoListPresenter.getInstance(hostActivity);
        // Each call stops the presenter's client and replaces it with a new PositionClient. All
        // later steps read photoListPresenter.client, so they act on this new instance.
        photoListPresenter.sendReady();
        // The new client is built from the presenter's shared appContext and stored back on the
        // presenter.
        PositionClient client = photoListPresenter.client = new PositionClient(PhotoListPresenter.appContext);
        LocationWrapper wrapper = new LocationWrapper(photoListPresenter);
        // The wrapper around the presenter is handed to the new client through its handler, not by
        // a direct call.
        Message message = client.handler.obtainMessage(1300);
        message.obj = wrapper;
        message.sendToTarget();
        SearchPhotoRequest req = new SearchPhotoRequest();
        req.counts = 1000;
        req.useCache = true;
        req.presenterFiltered = "all";
        PositionClient optionClient = photoListPresenter.client;
        // The request was just built, so this branch runs only if SearchPhotoRequest starts with a
        // positive notifyInterval. In that case counts is zeroed and notification is enabled.
        if (req.notifyInterval > 0) {
            req.counts = 0;
            req.notifyEnabled = true;
        }
        // The client keeps a copy built from req, while the handler message below carries req
        // itself.
        optionClient.option = new SearchPhotoRequest(req);
        Message optionMessage = optionClient.handler.obtainMessage(3);
        optionMessage.obj = req;
        optionMessage.sendToTarget();
        PositionClient startedClient = photoListPresenter.client;
        startedClient.stopped = false;
        LocConfigManager configManager = LocConfigManager.Holder.INSTANCE;
        Context context = startedClient.context;
        SearchPhotoRequest option = startedClient.option;
        // one-time setup of the shared location config
        synchronized (configManager) {
            // The flag is set before any work is done, so only the first call with a non-null
            // context runs this setup. A failure partway through is not retried.
            if (!configManager.initialized && context != null) {
                configManager.initialized = true;
                // Without an option on the client, a default request is used for checkConfig.
                if (option == null) {
                    option = new SearchPhotoRequest();
                }
                StringBuilder builder = new StringBuilder()
                        .append(LocConfigManager.configKey)
                        .append("_");
                // look up the name of the current process
                int myPid = android.os.Process.myPid();
                // The name stays empty if no process matches or the lookup throws, and the key
                // then ends in "_".
                String processName = "";
                try {
                    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService("activity"))
                            .getRunningAppProcesses();
                    if (runningAppProcesses != null) {
                        // There is no break, so the last entry with a matching pid wins.
                        for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                            if (info.pid == myPid) {
                                processName = info.processName;
                            }
                        }
                    }
                } catch (Exception e) {}
                // configKey is static and is rewritten only on this one guarded pass. For example,
                // "K" becomes "K_" plus the process name.
                LocConfigManager.configKey = builder.append(processName)
                        .toString();
                configManager.packageName = context.getPackageName();
                try {
                    configManager.deviceId = DeviceIdentity.getInstance(context)
                            .getDeviceId();
                } catch (Throwable e) {
                    // Any failure to read the device id leaves it null instead of aborting setup.
                    configManager.deviceId = null;
                }
                if (configManager.preferences == null) {
                    // Mode 0 is Context.MODE_PRIVATE. The file name is the key followed by
                    // "BDLocConfig".
                    configManager.preferences = context.getSharedPreferences(LocConfigManager.configKey
                            + "BDLocConfig", 0);
                }
                SharedPreferences preferences = configManager.preferences;
                if (preferences != null) {
                    // A missing timestamp reads as 0. The difference then equals the current epoch
                    // seconds, so the first check runs unless checkInterval is larger than that.
                    long lastCheckTime = preferences.getLong(LocConfigManager.configKey
                            + "_lastCheckTime", 0L);
                    String config = configManager.preferences.getString(LocConfigManager.configKey
                            + "_config", "");
                    // A stored config is applied before deciding whether to check again, so cached
                    // values take effect even when no check is due.
                    if (!TextUtils.isEmpty(config)) {
                        configManager.parseConfig(config);
                    }
                    // Math.abs makes a clock set backwards also count as an elapsed interval.
                    if (Math.abs(System.currentTimeMillis() / 1000L - lastCheckTime) > configManager.checkInterval) {
                        long now = System.currentTimeMillis() / 1000L;
                        SharedPreferences.Editor editor = configManager.preferences.edit();
                        editor.putLong(LocConfigManager.configKey
                                + "_lastCheckTime", now);
                        // The timestamp is committed synchronously before checkConfig runs. A
                        // failed check still waits a full interval before the next one.
                        editor.commit();
                        configManager.checkConfig(option);
                    }
                }
            }
        }
        // Message 1 goes to the client's handler only after the option message and the config
        // setup, so it runs after both on that handler.
        startedClient.handler.obtainMessage(1).sendToTarget();
        // This replaces any listener set earlier; through it each fix reaches this list's presenter.
        photoListPresenter.listener = new LocationView$1(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result for request code 1025 is handled, by checking the permission again.
        if (requestCode == 1025) {
            if (PermissionHelper.hasPermission(hostActivity, "android.permission.ACCESS_FINE_LOCATION")) {
                loadNearbyData();
            } else {
                showToast("hello");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Permission is checked again on every resume, so a grant made in system settings is
        // picked up. Each time it is held, loadNearbyData rebuilds the client.
        hasLocationPermission = PermissionHelper.hasPermission(hostActivity, "android.permission.ACCESS_FINE_LOCATION");
        if (hasLocationPermission) {
            loadNearbyData();
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }
}
