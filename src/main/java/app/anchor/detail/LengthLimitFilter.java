/*
 * Binds video items in a two-column grid. Each cover is sized from the screen width and loaded
 * with Glide, falling back to the item's photo when the first-frame image fails.
 */
package app.anchor.detail;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.R;
import com.spring.happy.bean.VideoPlayBean;

import java.util.List;

import app.widget.adapter.base.grid.BaseGridAdapter;
import app.util.ResourceUtils;

public final class LengthLimitFilter extends BaseGridAdapter {

    public LengthLimitFilter(int layoutId, List data) {
        super(layoutId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        VideoPlayBean.DatasBean leftItem = (VideoPlayBean.DatasBean) item;
        RoundedImageView cover = (RoundedImageView) holder.getView(R.id.riv_video_cover);
        ImageView iv_lock = (ImageView) holder.getView(R.id.iv_lock);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-2, -2);

        // Half of the screen width after 45dp is removed, with height at 4:3 of that width. For
        // example, a 1080px screen at 3x density gives (1080-135)/2 = 472 wide and 472*4/3 = 629
        // tall, after integer division.
        layoutParams.width = (ResourceUtils.getScreenWidth(getContext()) - ResourceUtils.dp2px(getContext(), 45.0f)) / 2;
        layoutParams.height = (layoutParams.width * 4) / 3;
        cover.setLayoutParams(layoutParams);
        RequestBuilder<Drawable> requestBuilder = (RequestBuilder<Drawable>) Glide.with(getContext())
                .load(leftItem.getVideoFirstPhotoUrl()).placeholder(R.drawable.image_placeholder);
        // The fallback is a clone of the same builder, so it keeps the placeholder. Its error and
        // thumbnail are cleared so it cannot chain into itself, and its source is replaced by
        // photo. When photo is null, no fallback request is set.
        String photo = leftItem.getPhoto();
        // 封面加载失败时改用头像
        (photo == null ? requestBuilder.error((RequestBuilder<Drawable>) null)
                : requestBuilder.error(requestBuilder.clone()
                .error((RequestBuilder<Drawable>) null).thumbnail((RequestBuilder<Drawable>) null).load(photo))).into(cover);
    }
}
