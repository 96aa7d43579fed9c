/*
 * Feeds a profile's photo list into a banner carousel. Each page is a plain ImageView built in
 * code, sized to fill its parent and center-cropped. Binding loads that entry's photo path into
 * the page through the image loader, with a default placeholder. The context given at construction
 * is the one the loader uses for every page.
 */
package app.anchor.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.spring.happy.R;
import com.spring.happy.bean.AnchorDetailBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.image.loader.ImageLoader;

/**
 * 图片轮播
 */
public class ImageBannerAdapter extends BannerAdapter<AnchorDetailBean.DatasBean.PhotoVOListBean, ImageBannerAdapter.ImageViewHolder> {

    public Context context;

    public ImageBannerAdapter(Context context, List<AnchorDetailBean.DatasBean.PhotoVOListBean> data) {
        super(data);
        this.context = context;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(final View view) {
            super(view);
            // The holder's view is the ImageView itself, so onCreateHolder must pass an ImageView
            // or this cast fails.
            this.imageView = (ImageView) view;

        }
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageViewHolder(imageView);
    }

    @Override
    public void onBindView(ImageViewHolder holder, AnchorDetailBean.DatasBean.PhotoVOListBean data, int position, int size) {
        // Position and size are ignored; only the item's photo path decides what the page shows.
        ImageLoader.with(context).load(data.getPhotoPath()).placeholder(R.mipmap.img_default).into(holder.imageView);
    }
}
