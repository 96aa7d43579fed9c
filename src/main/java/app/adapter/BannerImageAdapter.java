/*
 * Supplies banner pages from a list of BannerBean.DatasBean entries. onCreateHolder builds one
 * full-size, rounded image view per page and wraps it in a BannerImageHolder. onBindView later
 * casts that holder and the page's entry back and loads the entry's banner URL into the image
 * view.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.bean.BannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.image.loader.ImageLoader;
import app.util.ResourceUtils;

public class BannerImageAdapter extends BannerAdapter {
    public Context context;

    public BannerImageAdapter(Context context, List<BannerBean.DatasBean> list) {
        super(list);
        // Kept for loading images in onBindView and for the corner radius set in onCreateHolder.
        this.context = context;

    }



    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
        // These casts hold because onCreateHolder only returns BannerImageHolder and the list
        // given to super holds DatasBean entries.
        BannerImageHolder mHolder = (BannerImageHolder) holder;
        BannerBean.DatasBean model = (BannerBean.DatasBean) data;
        ImageLoader.load(context).url(model.getBannerUrl()).into(mHolder.imageView);


    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        //修改图片框圆角
        RoundedImageView rivImage = new RoundedImageView(parent.getContext());
        rivImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rivImage.setCornerRadius(ResourceUtils.dp(context, 5.0f));
        // FIT_XY stretches the picture to fill the whole view without keeping its aspect ratio, so
        // the rounded corners fall on the picture's edges.
        rivImage.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerImageHolder(rivImage);
    }

    public class BannerImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerImageHolder(@NonNull View view) {
            super(view);
            imageView = (ImageView) view;

        }
    }
}
