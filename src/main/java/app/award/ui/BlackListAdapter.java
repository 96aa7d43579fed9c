/*
 * Binds each blocked-user entry of a grid to one cell, loading the user's photo into the avatar
 * view and writing the nickname beside it.
 */
package app.award.ui;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;
import com.spring.happy.bean.BlackListBean;

import java.util.List;

import app.image.loader.ImageLoader;
import app.widget.adapter.base.grid.BaseGridAdapter;

public class BlackListAdapter extends BaseGridAdapter {

    public BlackListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // The adapter takes a raw List, so each item is cast here, and an item of any other type
        // throws ClassCastException.
        BlackListBean.DatasBean bean = (BlackListBean.DatasBean) item;
        ImageLoader.with(getContext()).load(bean.getPhoto()).into((ImageView)helper.getView(R.id.user_avatar_view));
        helper.setText(R.id.user_nickname_view,bean.getNickname());
    }


}
