/*
 * Grid adapter for nearby users that fills each row with the photo, nickname, age, city and
 * signature. It then shows or hides two indicator images according to the bean's live type string.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;
import com.spring.happy.bean.NearbyBean;

import java.util.List;

import app.image.loader.ImageLoader;
import app.widget.adapter.base.grid.BaseGridAdapter;

public class NearbyUserAdapter extends BaseGridAdapter {
    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        NearbyBean.DatasBean bean = (NearbyBean.DatasBean) item;
        ImageLoader.load(getContext()).url(bean.getPhoto()).into((ImageView) helper.getView(R.id.civ_photo));
        helper.setText(R.id.tv_nickname, bean.getNickname());
        // The age is joined with the 岁 suffix, so an age of 25 shows as 25岁.
        helper.setText(R.id.tv_age, bean.getAge() + "岁");
        helper.setText(R.id.tv_city, bean.getCity());
        helper.setText(R.id.tv_signature, bean.getSignature());
        ImageView civ_photo1 = helper.getView(R.id.civ_photo1);
        ImageView iv_onLiveing = helper.getView(R.id.iv_huojiaohuI);
        // Only "-1" (both hidden), "0" (only iv_huojiaohuI shown) and "1" (both shown) change
        // visibility. For any other value, including null, since equals is called on the literal,
        // both views keep whatever state the recycled row already had.
        String liveType = bean.getLiveType();
        if ("-1".equals(liveType)) {
            civ_photo1.setVisibility(View.GONE);
            iv_onLiveing.setVisibility(View.GONE);
        } else if ("0".equals(liveType)) {
            civ_photo1.setVisibility(View.GONE);
            iv_onLiveing.setVisibility(View.VISIBLE);
        } else if ("1".equals(liveType)) {
            civ_photo1.setVisibility(View.VISIBLE);
            iv_onLiveing.setVisibility(View.VISIBLE);
        }
    }

    public NearbyUserAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }
}
