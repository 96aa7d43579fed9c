/*
 * Binds each cell of the video grid. It sizes the cover as a square from the screen width. Then it
 * either shows the empty-video image for a placeholder item, or loads the video's first-frame
 * cover and shows the play mark. Every item must be a VideoDetailVOListBean, or the cast fails.
 */
package app.auth.handler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.R;
import com.spring.happy.bean.AnchorDetailBean;

import java.util.List;

import app.image.loader.ImageLoader;
import app.util.ResourceUtils;
import app.widget.adapter.base.grid.BaseGridAdapter;

/**
 * Grid adapter for the member's videos in the profile editor, the twin of AnchorPhotoAdapter:
 * each cell shows a video's cover with a play mark; the placeholder slot shows the empty-video
 * image.
 */
public class AnchorVideoAdapter extends BaseGridAdapter {

    public AnchorVideoAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        AnchorDetailBean.DatasBean.VideoDetailVOListBean video = (AnchorDetailBean.DatasBean.VideoDetailVOListBean) item;
        RoundedImageView roundedImageView = helper.getView(R.id.image);
        // Fresh WRAP_CONTENT params are built on each bind and then given a fixed size, so the
        // image takes no constraints from its layout file.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Four columns, as for the photos.
        int width = (ResourceUtils.getScreenWidth(getContext()) - ResourceUtils.dp2px(getContext(), 60.0F)) / 4;
        // On a 1080px-wide screen at density 3, 60dp is 180px, so each cell is (1080 - 180) / 4 =
        // 225px square.
        layoutParams.height = width;
        layoutParams.width = width;
        roundedImageView.setLayoutParams(layoutParams);
        ImageView play = helper.getView(R.id.iv_play);
        // Both branches set the play mark's visibility, because a recycled holder would otherwise
        // keep the previous item's state.
        if (video.isPlaceHolder()) {
            // No URL is loaded, so the placeholder drawable is what the cell shows.
            ImageLoader.with(getContext())
                    .placeholder(R.mipmap.image_video_empty)
                    .into(roundedImageView);
            play.setVisibility(View.GONE);
        } else {
            ImageLoader.with(getContext())
                    .load(video.getVideoFirstPhotoUrl())
                    .into(roundedImageView);
            play.setVisibility(View.VISIBLE);
        }
    }
}
