/*
 * Pager adapter that shows one zoomable photo for each URL. Each page inflates a preview layout,
 * loads its URL into a PhotoView with a loading placeholder, and adds the page to the container.
 * The page view itself is returned as the key object, so isViewFromObject compares by identity and
 * destroyItem removes that same view. Long presses are reported by page index to an optional
 * listener held in a public field.
 */
package app.award.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.spring.happy.R;
import com.spring.happy.photoview.PhotoView;

import java.util.List;

import app.award.ui.photo.OutsidePhotoTapCallback;
import app.award.ui.photo.PhotoTapCallback;
import app.image.loader.ImageLoader;
import support.pager.widget.BasePagerAdapter;

public class PhotoPagerAdapter extends BasePagerAdapter {
    public List<String> photoUrls;
    public Context context;

    public interface PhotoTapListener {
        void onItemClick(int index);
        void onItemLongClick(int index);
    }
    /**
     * Optional: when it is null, long presses are still consumed but nobody is told. onItemClick
     * is not called anywhere in this class.
     */
    public PhotoTapListener longClickListener;

    public PhotoPagerAdapter(Context context, List<String> urls) {
        this.photoUrls = urls;
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The layout is inflated with a null parent, so the root's layout params are not applied
        // from the XML before the addView call below.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_image_preview, null);
        PhotoView photoView = view.findViewById(R.id.image);
        ImageLoader.with(context)
                .loadPhoto(photoUrls.get(position))
                .setPlaceholder(R.drawable.blk_stroke_loading)
                .into(photoView);
        photoView.setOnPhotoTapListener(new PhotoTapCallback() {});
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // position is captured for each page, so the listener gets the index of the page
                // that was pressed.
                if (longClickListener != null)
                    longClickListener.onItemLongClick(position);
                // Returning true consumes the long press whether or not a listener is set.
                return true;
            }
        });
        photoView.setOnOutsidePhotoTapListener(new OutsidePhotoTapCallback() {});
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        // An empty list gives no pages, and a null list throws a NullPointerException here.
        return photoUrls.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as the key, so each key matches only its own view.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
