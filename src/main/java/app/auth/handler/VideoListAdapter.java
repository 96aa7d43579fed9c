/*
 * Grid adapter that binds each VideoListBean item to a cell holding a fixed-size thumbnail, a play
 * icon, a review-status label and a delete badge. Placeholder items show an empty-video image with
 * no icon or label. Real items load their first-frame photo and show their review state.
 */
package app.auth.handler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.R;
import com.spring.happy.bean.VideoListBean;

import java.util.List;

import app.widget.adapter.base.grid.BaseGridAdapter;
import app.util.ResourceUtils;
import app.image.loader.ImageLoader;

public class VideoListAdapter extends BaseGridAdapter {

    public VideoListAdapter(int layoutResId, List<VideoListBean.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        VideoListBean.DatasBean item = (VideoListBean.DatasBean) o;
        RoundedImageView imageView = holder.getView(R.id.riv_gview_single_photo);
        ImageView ivPlay = holder.getView(R.id.iv_play);
        TextView textView = holder.getView(R.id.tv_gview_status);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(-2, -2);
        // Three columns share the screen width minus 50dp. For example, a 1080px screen at density
        // 3 gives (1080-150)/3 = 310px wide and 310*3/2 = 465px tall, a 2:3 portrait cell.
        int i = ((ResourceUtils.getScreenWidth(getContext()) - ResourceUtils.dp2px(getContext(), 50.0F)) / 3);
        params.width = i;
        params.height = 3 * i / 2;
        imageView.setLayoutParams(params);
        if (item.isPlaceHolder()) {
            ImageLoader.with(getContext())
                    .placeholder(R.mipmap.image_video_empty)
                    .into(imageView);
            ivPlay.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        } else {
            ImageLoader.with(getContext())
                    .load(item.getVideoFirstPhotoUrl())
                    .into(imageView);
            ivPlay.setVisibility(View.VISIBLE);
            // An isVerify of "1" hides the label, "0" shows 审核中 (under review) and "2" shows 拒绝
            // (rejected). Any other value leaves the label visible with whatever text it already
            // holds, and a null value throws.
            textView.setVisibility(item.getIsVerify().equals("1") ? View.GONE : View.VISIBLE);
            if (item.getIsVerify().equals("0")) {
                textView.setText("审核中");
            } else if (item.getIsVerify().equals("2")) {
                textView.setText("拒绝");
            }
        }

        RoundedImageView ivDelete = holder.getView(R.id.riv_gview_single_photo_delete);
        // The delete badge appears only for non-placeholder items flagged isShowDelete.
        ivDelete.setVisibility(!item.isShowDelete() || item.isPlaceHolder() ? View.GONE : View.VISIBLE);
    }
}
