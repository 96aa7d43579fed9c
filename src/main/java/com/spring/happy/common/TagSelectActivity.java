/*
 * Lets the user pick up to two labels from a random sample of at most four, then hands the confirm
 * tap to TagSelectClickListener. initView wires the grid, adapter and confirm button, then asks
 * the ProfileUpdater presenter for the label list; showLabels fills the adapter with that sample
 * and pre-selects its first entry. The click handler and showLabels share allLabels and
 * selectedLabels, and the order of selectedLabels records which pick is oldest. hideLoading2 moves
 * on to LocationActivity, first asking for fine location access when it is missing.
 */
package com.spring.happy.common;

import android.Manifest;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.spring.happy.R;
import com.spring.happy.bean.LabelBean;
import com.spring.happy.dialog.PermissionIntroDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.auth.handler.ProfileUpdater;
import app.auth.handler.LengthLimitFilter;
import app.ui.base.BasePageActivity;
import app.ui.base.BasePresenter;
import app.dialog.listener.DialogListener;
import app.award.ui.LabelCallback;
import app.award.ui.LabelAdapter2;
import app.award.ui.TagSelectClickListener;
import app.permission.request.PermissionHelper;
import runtime.internal.checks.NullChecks;

/**
 * 描述： 标签选择的 页面
 */
public final class TagSelectActivity extends BasePageActivity  implements LabelCallback {
    /**
     * Position of the oldest pick in selectedLabels, which is the one dropped when a third label
     * is tapped.
     */
    public static final int firstIndex = 0;
    public GridView labelGrid;
    public LabelAdapter2 labelAdapter;
    public TextView confirmButton;
    public final List<LabelBean.DatasBean> allLabels = new ArrayList<>();
    /**
     * Picks in the order they were made, kept at two or fewer by the click handler; each entry
     * also has its checked flag set.
     */
    public final List<LabelBean.DatasBean> selectedLabels = new ArrayList<>();
    public String genderType;

    @Override
    public int getLayoutId() {

        return R.layout.activity_tag_select;
    }
    @Override
    public BasePresenter createPresenter() {
        return new ProfileUpdater(this);
    }
    public TagSelectActivity() {
        new ArrayList<>();
    }
    @Override
    public void initView() {
        titleView.setText("选择标签");

        genderType = getIntent().getStringExtra("gender_type");

        // These two stored preference values are passed, in this order, to the confirm button
        // listener; this local genderType hides the field set just above.
        String genderType = getPreference("REGISTER_NICKNAME_FEMALE", "");
        String genderTypeFEMALE = getPreference("REGISTER_NICKNAME", "");

        labelGrid = findViewById(R.id.grid_view);
        confirmButton = findViewById(R.id.text_view_3);


        labelAdapter = new LabelAdapter2(this, allLabels);
        NullChecks.checkNotNull(labelGrid);
        labelGrid.setAdapter(labelAdapter);

        if (labelAdapter != null) {
            // Tapping an already selected label does nothing, so a pick leaves only by being
            // replaced. Example: with A and B selected, tapping C unchecks A and leaves [B, C];
            // tapping B after that changes nothing.
            labelAdapter.listener = (position) -> {
                LabelBean.DatasBean clickedLabel = allLabels.get(position);
                if (!selectedLabels.contains(clickedLabel)) {
                    if (selectedLabels.size() >= 2) {// 如果已经选了两个标签，则替换最先选中的标签
                        int replaceIndex = allLabels.indexOf(selectedLabels.get(firstIndex));// 替换选择的第一个
                        allLabels.get(replaceIndex).setChecked(false);
                        selectedLabels.remove(firstIndex);
                        clickedLabel.setChecked(true);
                        selectedLabels.add(clickedLabel);
                    } else { // 否则直接添加
                        selectedLabels.add(clickedLabel);
                        clickedLabel.setChecked(true);
                    }
                    labelAdapter.notifyDataSetChanged();
                }
            };
        }

        if (confirmButton != null) {
            confirmButton.setOnClickListener(new TagSelectClickListener(this,genderTypeFEMALE,genderType));
        }
        // The cast holds because createPresenter returns a ProfileUpdater; the label list is
        // requested under the "visualizeLabel" key.
        ProfileUpdater updater = (ProfileUpdater) presenter;
        updater.subscribe(updater.model.getLabelList("visualizeLabel"),
                new LengthLimitFilter(updater, updater.view));
    }

    @Override
    public void hideLoading2() {
        //动态申请权限
        if (!PermissionHelper.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Explains the location request before asking; declining still opens LocationActivity,
            // so the flow does not stop here.
            PermissionIntroDialog location = new PermissionIntroDialog(this,R.layout.popup_permission_location, new DialogListener() {
                @Override
                public void onConfirm() {
                    PermissionHelper permissionHelper = new PermissionHelper(TagSelectActivity.this);
                    permissionHelper.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                    permissionHelper.setCallback(new TagSelectActivity2(TagSelectActivity.this));
                }

                @Override
                public void onCancel() {
                    startActivity(new Intent(TagSelectActivity.this, LocationActivity.class));
                    finish();
                }
            });
            showPopup(location);
        } else {
            startActivity(new Intent(TagSelectActivity.this, LocationActivity.class));
            finish();
        }
    }


    @Override
    public void showLabels(List<LabelBean.DatasBean> labels) {
        Random random = new Random();
        List<LabelBean.DatasBean> randomLabels = new ArrayList<>();
        // 随机选取最多四个不重复的标签
        while (randomLabels.size() < 4 && randomLabels.size() < labels.size()) {
            NullChecks.checkNotNull(labels);
            int randomIndex = random.nextInt(labels.size());
            if (!randomLabels.contains(labels.get(randomIndex))) {
                randomLabels.add(labels.get(randomIndex));
            }
        }
       // The first sampled label starts checked and counts as the first pick, so the user begins
       // with one selection already made.
       if (randomLabels.size() > 0) {
           LabelBean.DatasBean firstLabel = randomLabels.get(firstIndex);
            firstLabel.setChecked(true);
            selectedLabels.add(firstLabel);
        }

        if (labelAdapter != null) {
            labelAdapter.labels.clear();
            labelAdapter.labels.addAll(randomLabels);
            labelAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void addLabel(int label, String iconPath) {
    }
}
