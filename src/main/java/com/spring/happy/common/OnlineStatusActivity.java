/*
 * Shows a list of online moods for the user to pick from. On start the presenter loads labels of
 * type onlineMood, and showLabels turns them into status rows with the saved or first row checked.
 * A click on an unchecked row records its index and sends a setUserMood request. onLabelsEmpty
 * then stores that row's id as the onlineStatus preference and moves the check mark to it.
 */
package com.spring.happy.common;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.spring.happy.R;
import com.spring.happy.bean.LabelBean;
import com.spring.happy.bean.OnlineStatusBean;

import java.util.ArrayList;
import java.util.List;

import app.award.ui.LabelListView;
import app.award.ui.OnlineStatusPresenterImpl;
import app.award.ui.OnlineStatusAdapter;
import app.award.ui.LabelSubscriber;
import app.award.ui.CommonSubscriber;
import app.net.client.RetrofitClient;
import app.widget.adapter.base.grid.BaseGridAdapter;
import app.ui.core.base.BaseActivity;
import app.ui.base.BasePresenter;
import app.recycler.adapter.base.core.listener.OnItemClickListener;
import app.common.util.toast.ToastUtils;

public class OnlineStatusActivity extends BaseActivity implements LabelListView {

    /**
     * Backing list given to the adapter when it is built; the click handler and onLabelsEmpty
     * index into it by adapter position.
     */
    public List<OnlineStatusBean> statusList = new ArrayList<>();

    public OnlineStatusAdapter statusAdapter;
    public RecyclerView recyclerView;

    /**
     * Index of the row whose mood was last sent; -1 means no click yet, and then onLabelsEmpty
     * does nothing.
     */
    public int selectedPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_status;
    }

    @Override
    public void initView() {
        titleView.setText("在线状态");

        recyclerView = findViewById(R.id.rcy_online_status);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        statusAdapter = new OnlineStatusAdapter(R.layout.item_online_status, statusList);
        // The adapter must exist before the label request below is subscribed, because showLabels
        // writes its rows into it.
        recyclerView.setAdapter(statusAdapter);

        ((OnlineStatusPresenterImpl) presenter)
                .subscribe(
                        ((OnlineStatusPresenterImpl) presenter).model.getLabelList("onlineMood"),
                        new LabelSubscriber(((OnlineStatusPresenterImpl) presenter), ((OnlineStatusPresenterImpl) presenter).view));

        statusAdapter.onItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(BaseGridAdapter<?, ?> adapter, View view, int position) {
                OnlineStatusBean status = statusList.get(position);
                // Tapping the mood that is already checked sends no request.
                if (status.isChecked()) return;
                selectedPosition = position;
                // The casts hold because createPresenter always returns an
                // OnlineStatusPresenterImpl.
                OnlineStatusPresenterImpl presenterImpl = (OnlineStatusPresenterImpl) presenter;
                // The mood is sent by id, and selectedPosition keeps the row so the later result
                // handling knows which row to check.
                presenterImpl.subscribe(
                        RetrofitClient.getInstance().getApi().setUserMood(status.getId()),
                        new CommonSubscriber(presenterImpl, presenterImpl.view));
            }
        };
    }

    @Override
    public BasePresenter createPresenter() {
        return new OnlineStatusPresenterImpl(this);
    }

    @Override
    public void showLabels(List<LabelBean.DatasBean> listDatasBean) {

        List<OnlineStatusBean> list = new ArrayList<>();
        // An empty string means no mood has been saved yet.
        String onlineStatus = getPreference("onlineStatus", "");
        for (int i = 0; i < listDatasBean.size(); i++) {
            OnlineStatusBean onlineStatusBean = new OnlineStatusBean();
            // With a saved id, each row whose id matches it is checked. For example, saved "b"
            // with ids a, b, c checks only row 1, and if nothing matches no row is checked.
            // Without a saved id, the first row is checked.
            if (!TextUtils.isEmpty(onlineStatus)) {
                if (listDatasBean.get(i).getId().equals(onlineStatus)) {
                    onlineStatusBean.setChecked(true);
                } else {
                    onlineStatusBean.setChecked(false);
                }
            } else {
                if (i == 0) {
                    onlineStatusBean.setChecked(true);
                } else {
                    onlineStatusBean.setChecked(false);
                }
            }
            onlineStatusBean.setColor(listDatasBean.get(i).getColor());
            onlineStatusBean.setId(listDatasBean.get(i).getId());
            onlineStatusBean.setName(listDatasBean.get(i).getName());
            list.add(onlineStatusBean);
        }
        statusAdapter.setData(list);
    }

    // Stores and checks the status picked in the list, then reports success.
    @Override
    public void onLabelsEmpty() {
        // Example: selectedPosition 2 over four rows saves row 2's id, checks row 2, and unchecks
        // rows 0, 1 and 3.
        if (selectedPosition >= 0) {
            for (int i = 0; i < statusList.size(); i++) {
                if (selectedPosition == i) {
                    saveString("onlineStatus", statusList.get(i).getId());
                    statusList.get(i).setChecked(true);
                } else {
                    statusList.get(i).setChecked(false);
                }
            }
            // The flags were changed in place on the beans, so a full refresh is needed to redraw
            // every check mark.
            statusAdapter.notifyDataSetChanged();

            ToastUtils.showToast("修改成功");
        }
    }
}
