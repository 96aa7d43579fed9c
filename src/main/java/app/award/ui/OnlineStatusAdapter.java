/*
 * Binds each online-status option in a grid: the name goes into the status text, and the check
 * icon is visible only for the checked item.
 */
package app.award.ui;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;
import com.spring.happy.bean.OnlineStatusBean;

import java.util.List;

import app.widget.adapter.base.grid.BaseGridAdapter;

public class OnlineStatusAdapter extends BaseGridAdapter {
    public OnlineStatusAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        // Items must be OnlineStatusBean. The icon is set to INVISIBLE rather than GONE, so
        // unchecked rows keep its space and stay aligned.
        OnlineStatusBean onlineBean = (OnlineStatusBean) obj;
        holder.setText(R.id.tv_call_status, onlineBean.getName());
        ((ImageView) holder.getView(R.id.iv_online_status_check)).setVisibility(onlineBean.isChecked() ? View.VISIBLE : View.INVISIBLE);
    }
}
