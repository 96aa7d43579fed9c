/*
 * Binds the user's own photo entries to a four-column grid, adding a review-state label and a
 * delete button to each cell. Each convert call sizes the image as a square from the screen width,
 * then loads the add-photo drawable for placeholder entries or the photo's path otherwise. It sets
 * the label from the entry's verify code and shows the delete button only when the entry asks for
 * it and is not a placeholder.
 */
package app.auth.handler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.R;
import com.spring.happy.bean.PhotoListBean;

import java.util.List;

import app.widget.adapter.base.grid.BaseGridAdapter;
import app.image.loader.ImageLoader;
import app.util.ResourceUtils;

public class PhotoListAdapter extends BaseGridAdapter {

    public PhotoListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {

        PhotoListBean.DatasBean photo = (PhotoListBean.DatasBean) item;
        RoundedImageView roundedImageView = helper.getView(R.id.image);
        TextView tvState = helper.getView(R.id.shtgze);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //4列适配
        int width = (ResourceUtils.getScreenWidth(getContext()) - ResourceUtils.dp2px(getContext(), 60.0F)) / 4;
        // Uses the same sizing as the anchor grid, (screen width - 60dp) / 4. For example, 1080px
        // at density 3 gives 225px per side.
        layoutParams.height = width;
        layoutParams.width = width;
        roundedImageView.setLayoutParams(layoutParams);
        if (photo.isPlaceHolder()) {
            ImageLoader.with(getContext())
                    .placeholder(R.drawable.icon_add_photo)
                    .into(roundedImageView);
            // Placeholders never show a review state.
            tvState.setVisibility(View.GONE);
        } else {
            ImageLoader.with(getContext())
                    .load(photo.getPhotoPath())
                    .into(roundedImageView);
            // 添加状态提示（审核中、拒绝）
            tvState.setVisibility(photo.getIsVerify().equals("1") ? View.GONE : View.VISIBLE);
            // Verify code "1" hides the label, "0" shows it as under review, and "2" shows it as
            // rejected.
            if (photo.getIsVerify().equals("0")) {
                tvState.setText("审核中");
            } else if (photo.getIsVerify().equals("2")) {
                tvState.setText("拒绝");
            }
        }
        //删除按钮
        RoundedImageView close = helper.getView(R.id.delete);
        close.setVisibility(photo.isShowDelete() && !photo.isPlaceHolder() ? View.VISIBLE : View.GONE);
    }
}
