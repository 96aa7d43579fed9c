/*
 * Binds each PhotoListBean item into a grid cell. Each image is sized to a square one third of the
 * screen width after 60dp is taken off. The photo path is then loaded with Glide, which shows the
 * avatar icon while loading and when loading fails.
 */
package app.anchor.detail;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import app.widget.adapter.base.grid.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.R;
import com.spring.happy.bean.PhotoListBean;

import java.util.List;

/** Grid adapter for the photo wall. */
public final class PhotoGridAdapter extends BaseQuickAdapter<PhotoListBean.DatasBean, BaseViewHolder> {

    public PhotoGridAdapter(int layoutResId, List<PhotoListBean.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PhotoListBean.DatasBean item) {
        RoundedImageView photoImg = (RoundedImageView) helper.getView(R.id.photo_img);
        // Fresh params replace the view's own on every bind, so layout constraints from the cell
        // layout are not kept. For example, a 1080px screen at density 3 loses 180px, and (1080 -
        // 180) / 3 gives 300px per side; integer division drops any remainder.
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // three square cells per row, 60dp of horizontal spacing in total
        lp.width = lp.height = (app.util.ResourceUtils.getScreenWidth(getContext())
                - app.util.ResourceUtils.dp2px(getContext(), 60f)) / 3;
        photoImg.setLayoutParams(lp);
        Glide.with(getContext())
                .load(item.getPhotoPath())
                .placeholder(R.mipmap.icon_avatar)
                .error(R.mipmap.icon_avatar)
                .into(photoImg);
    }

}
