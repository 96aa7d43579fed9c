/*
 * Lets the user pick two to five hobby labels from a list fetched from the server and save them to
 * the member profile. initView reads the saved hobbies from the "hobbyLabel" extra, requests the
 * "hobbies" label list, and wires up the grid and the confirm button. showLabels pre-checks labels
 * that match saved hobbies, onItemClick toggles single labels, and the confirm click posts the
 * joined ids. selectedIds and selectedLabels change together on every add and remove, and
 * showEmpty2 returns selectedLabels as the activity result before finishing.
 */
package com.spring.happy.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.library.adapter.base.BaseListAdapter;
import app.recycler.library.adapter.base.listener.OnItemClickListener;
import app.common.util.toast.ToastUtils;
import app.ui.core.base.BaseActivity;
import app.ui.base.BasePresenter;
import app.auth.handler.FaceAuthPresenter;
import app.auth.handler.LabelAdapter;
import app.auth.handler.LabelHandler;
import app.auth.handler.UserInfoUpdateCallback2;
import app.award.ui.BalanceView;
import com.spring.happy.R;
import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.LabelBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HobbyLabelActivity extends BaseActivity implements BalanceView, OnItemClickListener {
    public RecyclerView recyclerView;
    public List<LabelBean.DatasBean> labels = new ArrayList<>();
    public LabelAdapter labelAdapter;
    public TextView confirmButton;
    /**
     * Parallel to selectedLabels: entry i in both lists is the same label, so one index removes
     * the matching pair.
     */
    public List<String> selectedIds = new ArrayList<>();
    public List<LabelBean.DatasBean> selectedLabels = new ArrayList<>();
    /**
     * Hobbies already on the profile, taken from the "hobbyLabel" extra and used for pre-checking
     * and for the starting confirm color.
     */
    public List<AnchorDetailBean.DatasBean.HobbiesListBean> selectedHobbies;
    /**
     * Confirm button background, recolored orange or gray to show whether enough labels are
     * selected.
     */
    public GradientDrawable labelBackground;

    @Override
    public BasePresenter createPresenter() {
        return new FaceAuthPresenter(this);
    }

    @Override
    public void initView() {
        selectedHobbies = (List) getIntent().getSerializableExtra("hobbyLabel");
        titleView.setText("个性爱好");
        recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);
        confirmButton = (TextView) this.findViewById(R.id.confirmButton);
        // Four labels per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(layoutManager);
        labelAdapter = new LabelAdapter(R.layout.item_hobby_label, labels);
        recyclerView.setAdapter(labelAdapter);
        FaceAuthPresenter labelPresenter = (FaceAuthPresenter) presenter;
        // Requests the "hobbies" label category through the presenter's api, with a handler built
        // from the presenter and its view.
        labelPresenter.subscribe(labelPresenter.api.getLabelList("hobbies"),
                new LabelHandler(labelPresenter, labelPresenter.view));
        labelAdapter.onItemClickListener = this;
        // Kept so onItemClick can recolor the confirm button directly.
        labelBackground = (GradientDrawable) confirmButton.getBackground();

        // The starting color follows the saved hobbies: orange when more than one was saved, gray
        // otherwise, so one saved hobby gives gray.
        labelBackground.setColor(selectedHobbies.size() > 1 ? Color.parseColor("#FFFEAC00") : Color.parseColor("#CCCCCC"));
        //确定
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With fewer than two selections the click does nothing, which matches the gray
                // button state.
                if (selectedIds.size() > 1) {
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < selectedLabels.size(); i++) {
                        // Joins ids with commas and no trailing separator, so ids "3", "8" and
                        // "12" give "3,8,12".
                        buffer.append(i < selectedLabels.size() - 1 ? selectedLabels.get(i).getId() + "," : selectedLabels.get(i).getId());
                    }
                    HashMap<String, String> params = new HashMap<>();
                    params.put("hobbies", buffer.toString());
                    FaceAuthPresenter updatePresenter = (FaceAuthPresenter) presenter;
                    updatePresenter.subscribe(updatePresenter.api.updateMemberInfo(params),
                            new UserInfoUpdateCallback2(updatePresenter, updatePresenter.view));
                }
            }
        });
    }

    @Override
    public void showError() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_fragment_page;
    }

    @Override
    public void showEmpty2() {
        // Sends the current selection back to the caller, cast to Serializable so it fits in the
        // Intent.
        Intent data = new Intent(this, UserInfoEditActivity.class);
        data.putExtra("hobbyLabel", (Serializable) selectedLabels);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void showLabels(List<LabelBean.DatasBean> datasBeans) {
        // Marks labels the user already had. A saved id that no fetched label matches is left out,
        // so the two index-aligned lists keep the same length.
        if (selectedHobbies.size() > 0) {
            for (AnchorDetailBean.DatasBean.HobbiesListBean datasBean : selectedHobbies) {
                for (LabelBean.DatasBean labels : datasBeans) {
                    if (labels.getId().equals(datasBean.getId())) {
                        labels.setChecked(true);
                        selectedLabels.add(labels);
                        selectedIds.add(datasBean.getId());
                    }
                }
            }

        }
        // The adapter gets the full list after pre-marking, with the checked flags set.
        labelAdapter.setData(datasBeans);
    }


    @Override
    public void onItemClick(BaseListAdapter<?, ?> adapter, View v, int position) {
        TextView labelName = (TextView) adapter.getItemView(position, R.id.labelName);
        labelName.setEnabled(!labelName.isEnabled());
        LabelBean.DatasBean datasBean = labels.get(position);
        GradientDrawable gradientDrawable = (GradientDrawable) labelName.getBackground();
        if (!datasBean.isChecked()) {
            // At most five selections. A sixth tap shows the "choose at most 5" toast and returns
            // without touching the lists or the button color.
            if (selectedIds.size() < 5) {
                datasBean.setChecked(true);
                // The server color is a hex string without "#", so "FF6A00" becomes "#FF6A00".
                gradientDrawable.setColor(Color.parseColor("#" + datasBean.getColor()));
                selectedIds.add(datasBean.getId());
                selectedLabels.add(datasBean);
            } else {
                ToastUtils.show("最多选5个");
                return;
            }
        } else {
            gradientDrawable.setColor(Color.parseColor("#CCCCCC"));
            // Finds the index by id so the same index removes the bean from selectedLabels. -1
            // means the id is not in the lists, so both are left as they are.
            int idx = selectedIds.indexOf(datasBean.getId());
            if (idx != -1) {
                selectedIds.remove(idx);
                selectedLabels.remove(idx);
            }
            datasBean.setChecked(false);
        }
        labelAdapter.notifyDataSetChanged();
        // Orange once two or more labels are selected; deselecting down to one turns it gray
        // again.
        labelBackground.setColor(selectedIds.size() > 1 ? Color.parseColor("#FFFEAC00") : Color.parseColor("#CCCCCC"));
    }


}
