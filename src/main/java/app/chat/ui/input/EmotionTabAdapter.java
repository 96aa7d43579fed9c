/*
 * Builds each tab in code as a square ImageView, 48dp a side, showing its EmojiState's icon on a
 * light grey background when checked. Each tap goes to a PageSelectListener built from this
 * adapter and the tapped holder. The items list is the caller's and is read live, so a change in
 * checked state shows after the caller notifies the adapter.
 */
package app.chat.ui.input;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.chat.input.EmojiState;
import app.chat.input.PageSelectListener;

/**
 * The emoji keyboard's tab strip: one icon per page, the checked one marked; a tap selects its
 * page (PageSelectListener, which tells the listener's fragment).
 */
public class EmotionTabAdapter extends RecyclerView.Adapter<EmotionTabAdapter.PageViewHolder> {

    /** Told of tab taps; it is the emoji pager fragment's callback. */
    public interface OnTabSelectListener {
    }

    public static class PageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;

        public PageViewHolder(ImageView itemView) {
            super(itemView);
            this.iconView = itemView;
        }
    }

    public final Context context;
    public final List<EmojiState> items;
    public OnTabSelectListener listener;

    public EmotionTabAdapter(Context context, List<EmojiState> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Converts 48dp to pixels. On a density-3 screen this is 48 × 3 = 144 px, and the cast
        // drops any fraction.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        ImageView iconView = new ImageView(context);
        iconView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // Pads each edge by a fifth of the side: 144 / 5 = 28 px, which leaves an 88 px icon area.
        int padding = size / 5;
        iconView.setPadding(padding, padding, padding, padding);
        return new PageViewHolder(iconView);
    }

    @Override
    public void onBindViewHolder(PageViewHolder holder, int position) {
        EmojiState state = items.get(position);
        holder.iconView.setImageDrawable(state.icon);
        // A colour of 0 is transparent, so only the checked tab shows the grey.
        holder.iconView.setBackgroundColor(state.checked ? 0xFFE6E6E6 : 0);
        // The listener is set again on every bind, so a recycled view gets one tied to its current
        // holder.
        holder.itemView.setOnClickListener(new PageSelectListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
