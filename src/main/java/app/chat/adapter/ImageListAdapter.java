/*
 * Shows a grid of images keyed by strings. Each item is a bare square ImageView sized so that
 * seven fit across the screen. Its bitmap comes from EmojiAssets.loadBitmap for the item's string,
 * and clicks go to a ChatHost2 built with the adapter and the position.
 */
package app.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.input.EmojiAssets;
import app.util.ResourceUtils;
import runtime.internal.checks.NullChecks;

import java.util.List;

public final class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageViewHolder> {
    public final int itemSize;
    public final int topMargin;
    public final int screenWidth;
    public Context context;
    public List<String> data;

    public ImageListAdapter(Context context, List<String> data) {
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(data, "data");
        this.context = context;
        this.data = data;
        this.screenWidth = ResourceUtils.getScreenWidth(context);
        // topMargin also serves as the gap in the size formula. At 3x density it is 60 px, so a
        // 1080 px screen gives (1080 - 480) / 7 = 85 px items, and integer division drops the
        // remainder.
        this.topMargin = ResourceUtils.dp2px(this.context, 20.0f);
        // seven items per row with eight gaps of topMargin
        this.itemSize = (this.screenWidth - (this.topMargin * 8)) / 7;
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            NullChecks.checkParameterNotNull(itemView, "itemView");
            // The cast holds because onCreateViewHolder always creates an ImageView as the item
            // view.
            this.imageView = (ImageView) itemView;
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NullChecks.checkParameterNotNull(parent, "parent");
        ImageView imageView = new ImageView(this.context);
        int i = this.itemSize;
        // Width and height are both itemSize, so items are square.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(i, i);
        lp.topMargin = this.topMargin;
        imageView.setLayoutParams(lp);
        return new ImageViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, final int position) {
        NullChecks.checkParameterNotNull(holder, "holder");
        holder.imageView.setImageBitmap(EmojiAssets.loadBitmap(data.get(position)));
        // A new listener is set on each bind so a recycled view reports the position it now shows.
        holder.imageView.setOnClickListener(new ChatHost2(this, position));
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }
}
