/*
 * Item-click handler for the latest-visitor grid: it looks up the clicked entry in the
 * LatestVisitorActivity's datas list by position and opens PersonalDetailActivity for that member,
 * sending the member id as a string under "TARGET_ID".
 */
package app.chat.adapter;

import android.content.Intent;
import android.view.View;

import com.spring.happy.anchor.PersonalDetailActivity;
import com.spring.happy.bean.LatestVisitorBean;
import com.spring.happy.conversation.LatestVisitorActivity;

import app.widget.adapter.base.grid.BaseGridAdapter;
import app.recycler.adapter.base.core.listener.OnItemClickListener;
import runtime.internal.checks.NullChecks;

public final class LatestVisitorClickListener implements OnItemClickListener {
    public final LatestVisitorActivity activity;

    public LatestVisitorClickListener(LatestVisitorActivity latestVisitorActivity) {
        this.activity = latestVisitorActivity;
    }

    @Override
    public final void onItemClick(BaseGridAdapter baseGridAdapter, View view, int i) {
        LatestVisitorActivity latestVisitorActivity = this.activity;
        int i2 = LatestVisitorActivity.DEFAULT_PAGE;
        NullChecks.checkParameter(latestVisitorActivity, "this$0");
        NullChecks.checkParameter(baseGridAdapter, "adapter");
        NullChecks.checkParameter(view, "view");
        // The position indexes the activity's datas list, not the adapter passed in, so the two
        // must keep the same order and size; an out-of-range position throws from List.get.
        LatestVisitorBean.DatasBean datasBean = (LatestVisitorBean.DatasBean) latestVisitorActivity.datas.get(i);
        Intent intent = new Intent(latestVisitorActivity, PersonalDetailActivity.class);
        intent.putExtra("TARGET_ID", datasBean.getMemberId().toString());
        latestVisitorActivity.startActivity(intent);
    }
}
