/*
 * Screen built on the activity_apply_live layout with a LiveApplyPresenter created for it.
 * initView, onClick and every GiftSelectListener callback have empty bodies, so this activity
 * wires no views and changes nothing on clicks, refreshes, page selection, gift clicks or incoming
 * certificate data.
 */
package com.spring.happy.conversation;

import android.view.View;

import com.spring.happy.R;
import com.spring.happy.bean.STSCertBean;

import app.ui.base.BasePageActivity;
import app.ui.base.BasePresenter;
import app.chat.adapter.LiveApplyPresenter;
import app.chat.adapter.GiftSelectListener;

public class ChatXActivity extends BasePageActivity implements GiftSelectListener, View.OnClickListener {

    @Override
    public BasePresenter createPresenter() {
        return new LiveApplyPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_live;
    }

    @Override
    public void initView(){
    }

    @Override
    public void onClick(View view) {}

    @Override
    public void setExpanded(boolean state) {}

    @Override
    public void onRefresh() {}

    @Override
    public void onPageSelected() {}

    @Override
    public void onGiftClicked() {}

    @Override
    public void setData(STSCertBean.DatasBean bean) {}


}
