package app.award.ui;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.bean.OnlineStatusBean;

import java.util.List;

import app.widget.adapter.base.grid.BaseGridAdapter;

/**
 * Grid adapter showing each online status name, with a check mark for the selected one.
 */
public class OnlineStatusAdapter extends BaseGridAdapter {
    public OnlineStatusAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        OnlineStatusBean onlineBean = (OnlineStatusBean) obj;
        holder.setText(2131297370, onlineBean.getName());
        ((ImageView) holder.getView(2131296742)).setVisibility(onlineBean.isChecked() ? View.VISIBLE : View.INVISIBLE);
    }
}
