/*
 * Shows the interest labels in a three-column grid, lets the user toggle them, and submits the
 * chosen ids through the ProfileUpdater presenter. initView asks the presenter for the label list,
 * and the results come back through showLabels into the adapter. Each click flips a tag's enabled
 * flag, keeps selectedIds in step and recolors the submit button. On submit the ids are joined
 * with commas and sent with the gender from the previous screen and a nickname read from
 * preferences; hideLoading2 then opens MainActivity and closes this page.
 */
package com.spring.happy.userinfo;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.spring.happy.MainActivity;
import com.spring.happy.R;
import com.spring.happy.bean.LabelBean;

import java.util.ArrayList;
import java.util.List;

import app.recycler.adapter.base.core.listener.OnItemClickListener;
import app.widget.adapter.base.grid.BaseGridAdapter;
import app.auth.handler.ProfileUpdater;
import app.auth.handler.LengthLimitFilter;
import app.auth.handler.LabelAdapter;
import app.ui.base.BasePageActivity;
import app.ui.base.BasePresenter;
import app.award.ui.LabelCallback;
import app.common.util.toast.ToastUtils;
import config.content.res.ColorUtils;

/**
 * <p>描述：选择兴趣爱好页面</p>
 */
public class HobbyActivity extends BasePageActivity implements LabelCallback, OnItemClickListener {
    /**
     * The list given to the adapter when it is built; onItemClick looks up the clicked position in
     * it.
     */
    public List<LabelBean.DatasBean> labelDatas = new ArrayList<>();
    public LabelAdapter labelAdapter;
    /**
     * The submit button's own background drawable, recolored in place to show whether anything is
     * selected.
     */
    public GradientDrawable selectedBackground;
    public String genderType;
    public RecyclerView labelList;
    public TextView submitButton;
    /**
     * Ids of the selected labels, in the order they were clicked.
     */
    public List<String> selectedIds = new ArrayList<>();


    @Override
    public BasePresenter createPresenter() {
        return new ProfileUpdater(this);
    }

    @Override
    public void addLabel(int code, String msg) {
        // Reports a failed label request to the user with its code and reason.
        ToastUtils.showToast("状态码：" + code + ",原因：" + msg);
    }

    @Override
    public void initView() {
        //上一个页面选择的性别
        genderType = getIntent().getStringExtra("gender_type");
        //女-默认
        String girlNickName = getPreference("REGISTER_NICKNAME_FEMALE", "");
        //男
        String boyNickName = getPreference("REGISTER_NICKNAME", "");
        titleView.setText("个性爱好");
        labelList = findViewById(R.id.rv_tags);
        submitButton = findViewById(R.id.tv_next);
        // The span count of 3 sets the number of tags in each grid row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        // set LayoutManger
        labelList.setLayoutManager(manager);
        //adapter
        labelAdapter = new LabelAdapter(R.layout.app_recycler_item_tag, labelDatas);
        labelList.setAdapter(labelAdapter);
        //get label list
        ProfileUpdater profileUpdater = (ProfileUpdater) presenter;
        // Requests the label list for the "visualizeLabel" key; the response is delivered through
        // the presenter's view.
        profileUpdater.subscribe(profileUpdater.apiService.getLabelList("visualizeLabel"),
                new LengthLimitFilter(profileUpdater, profileUpdater.view));
        labelAdapter.onItemClickListener = this;

        //listener
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent while no tag is selected.
                if (selectedIds.size() > 0) {
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < selectedIds.size(); ++i) {
                        if (i < selectedIds.size() - 1) {
                            sb.append(selectedIds.get(i) + ",");
                        } else {
                            sb.append(selectedIds.get(i));
                        }
                    }
                    // For example, selected ids ["3", "7", "12"] become "3,7,12", with no trailing
                    // comma.
                    String newIds = sb.toString();
                    //男
                    if ("1".equals(genderType)) {
                        ((ProfileUpdater) presenter).updateProfile(genderType, newIds, boyNickName);
                    } else {
                        ((ProfileUpdater) presenter).updateProfile(genderType, newIds, girlNickName);
                    }

                }
            }
        });
        // Read after setContentView has inflated the layout; the cast needs the button's
        // background to be a GradientDrawable.
        selectedBackground = (GradientDrawable) submitButton.getBackground();
    }

    @Override
    public void hideLoading2() {
        // Runs after the presenter finishes, moving on to the main screen; finish removes this
        // page from the back stack.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_tag_select;
    }

    @Override
    public void onItemClick(BaseGridAdapter<?, ?> adapter, View view, int position) {
        TextView v = (TextView) adapter.getChildView(position, R.id.tv_tag);
        // An enabled tag is unselected; the click disables it to mark it as selected, and a second
        // click enables it again.
        boolean currentState = v.isEnabled();
        v.setEnabled(!currentState);
        LabelBean.DatasBean datas = labelDatas.get(position);
        GradientDrawable myGrad = (GradientDrawable) v.getBackground();
        if (currentState) {
            //选中状态
            myGrad.setColor(Color.parseColor("#" + datas.getColor()));
            selectedIds.add(datas.getId());
        } else {
            //非选中状态
            //修改标签背景色
            myGrad.setColor(ColorUtils.getColor(HobbyActivity.this, R.color.white));
            // Removal is by index, and the -1 check skips ids that are not in the list.
            int index = selectedIds.indexOf(datas.getId());
            if (index != -1) {
                selectedIds.remove(index);
            }
        }

        //判断状态，修改底部颜色
        if (selectedIds.size() > 0) {
            //激活状态
            selectedBackground.setColor(Color.parseColor("#FFFEAC00"));
        } else {
            selectedBackground.setColor(Color.parseColor("#CCCCCC"));
        }
    }

    @Override
    public void showLabels(List<LabelBean.DatasBean> data) {
        // Server results are handed to the adapter to refresh the grid.
        labelAdapter.updateData(data);
    }

}
