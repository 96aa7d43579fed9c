/*
 * Binds each fan entry to a list row. The avatar loads through Glide, with the default user image
 * shown while it loads and on error. Name and city are set as text. The follow button's colour and
 * label come from two item fields: the boolean fans flag and the isFavorite string.
 */
package app.award.ui;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import app.widget.adapter.base.grid.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.button.MaterialButton;
import com.spring.happy.R;
import com.spring.happy.bean.FansBean;

import java.util.List;

public class FansAdapter extends BaseQuickAdapter {

    public FansAdapter(int layoutResId, List<FansBean.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // The cast is unchecked, so the data list must hold only FansBean.DatasBean items or
        // binding throws ClassCastException.
        FansBean.DatasBean bean = (FansBean.DatasBean) item;
        Glide.with(getContext())
                .load(bean.getPhoto())
                .placeholder(R.drawable.user_default)
                .error(R.drawable.user_default)
                .into((ImageView) helper.getView(R.id.item_user_icon));
        helper.setText(R.id.item_user_name, bean.getNickname());
        helper.setText(R.id.item_user_city, bean.getCity());
        MaterialButton followView = helper.getView(R.id.item_focus_btn);
        String content;
        boolean fans = bean.isFans();
        // Only the exact string "1" counts as favorite. Any other value counts as not favorite,
        // and a null value throws here.
        boolean favorite = bean.getIsFavorite().equals("1");
        // The four cases work out as follows. Fans with favorite "1" shows orange 互相关注. Fans
        // without it shows light blue 关注TA. Non-fans without it shows light blue 已关注. Non-fans
        // with it shows orange 互相关注.
        if (fans) {
            if (!favorite) {
                followView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue_light));
                content = "关注TA";
            } else {
                followView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.orange_light));
                content = "互相关注";
            }
        } else {
            if (!favorite) {
                followView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue_light));
                content = "已关注";
            } else {
                followView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.orange_light));
                content = "互相关注";
            }
        }
        followView.setText(content);
    }
}
