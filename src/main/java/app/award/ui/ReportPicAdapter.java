/*
 * Fills a grid of report pictures, where each cell shows either a chosen picture or, for a
 * placeholder entry, an add icon. Each bind resizes the image to a square whose side is a quarter
 * of the screen width less 45 dp. The delete button appears only on real pictures that allow
 * deletion.
 */
package app.award.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.R;
import com.spring.happy.bean.ReportPicBean;

import java.util.List;

import app.core.util.ui.screen.display.DisplayUtils;
import app.image.loader.ImageLoader;
import app.widget.adapter.base.grid.BaseGridAdapter;

public class ReportPicAdapter extends BaseGridAdapter {

    public ReportPicAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ReportPicBean bean = (ReportPicBean) item;
        RoundedImageView picImageView = helper.getView(R.id.pic_image_view);
        TextView addTextView = helper.getView(R.id.add_text_view);
        selectImageViewSize(picImageView);
        (bean.isPlaceholder() ?  ImageLoader.with(getContext()).loadResource(R.drawable.icon_add) : ImageLoader.with(getContext()).load(bean.getPicPath())).into(picImageView);
        // Placeholder entries never get a delete button, even when isShowDelete is true.
        helper.getView(R.id.delete_button_view).setVisibility(bean.isShowDelete() && !bean.isPlaceholder()?View.VISIBLE:View.GONE);


    }



    // 每行四张图片，按屏幕宽度设置图片大小
    private void selectImageViewSize(ImageView imageView) {
        // A new params object replaces the one from the layout, so margins set there no longer
        // apply to this image.
        ViewGroup.MarginLayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int screenWidth = DisplayUtils.getScreenWidth(getContext())- DisplayUtils.dp2px(getContext(),45.0F);
        // Width and height are equal, giving a square; for example, a 1080 px screen at density 3
        // leaves 1080 - 135 = 945 px, and integer division makes each side 236 px.
        layoutParams.height = screenWidth/4;
        layoutParams.width = screenWidth/4;
        imageView.setLayoutParams(layoutParams);
    }


}
