/*
 * Binds anchor photo entries to cells of a four-column grid. Each convert call casts the item to a
 * photo bean, sizes the image view as a square derived from the screen width, then loads either
 * the add-photo drawable for placeholder entries or the photo at its path.
 */
package app.auth.handler;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.R;
import com.spring.happy.bean.AnchorDetailBean;

import java.util.List;

import app.widget.adapter.base.grid.BaseGridAdapter;
import app.image.loader.ImageLoader;
import app.util.ResourceUtils;

public class AnchorPhotoAdapter extends BaseGridAdapter {

    public AnchorPhotoAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {

        AnchorDetailBean.DatasBean.PhotoVOListBean photo = (AnchorDetailBean.DatasBean.PhotoVOListBean) item;
        RoundedImageView roundedImageView = helper.getView(R.id.image);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //4列适配
        int width = (ResourceUtils.getScreenWidth(getContext()) - ResourceUtils.dp2px(getContext(), 60.0F)) / 4;
        // The width is (screen width minus 60dp) divided by four, using integer division. For
        // example, a 1080px screen at density 3 gives (1080 - 180) / 4 = 225px. The same value is
        // used for both sides, so each cell is square.
        layoutParams.height = width;
        layoutParams.width = width;
        roundedImageView.setLayoutParams(layoutParams);
        // Placeholder entries show only the add-photo drawable, and no path is loaded for them.
        if (photo.isPlaceHolder()) {
            ImageLoader.with(getContext())
                    .placeholder(R.drawable.icon_add_photo)
                    .into(roundedImageView);
        } else {
            ImageLoader.with(getContext())
                    .load(photo.getPhotoPath())
                    .into(roundedImageView);
        }
        RoundedImageView close = helper.getView(R.id.delete);
    }
}
