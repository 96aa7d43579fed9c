/*
 * Lists the items of one beauty tab and marks one item as selected. setTab must run before the
 * list is shown: it stores the TabInfo, copies its items and sets the selected position. getView
 * inflates or reuses a row, sizes the icon from the tab's settings and draws the name and icon in
 * their selected or normal style. A tap reaches the BeautyPanel through tabAdapter, records and
 * applies the item, notifies the panel's callback, and redraws the list when the selection moved.
 */
package app.beauty.tab.adapter;

import android.content.Context;
import com.spring.happy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.beauty.tab.ContextHolder;
import app.beauty.ui.panel.tab.util.StringUtils;
import app.beauty.ui.panel.tab.view.BeautyPanel;
import app.beauty.ui.panel.tab.view.PanelItemListener;
import app.util.ResourceUtils;
import com.spring.happy.conversation.beauty.model.ItemInfo;
import com.spring.happy.conversation.beauty.model.TabInfo;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter extends BaseAdapter {

    /**
     * Carries no methods; the click handler casts any non-null tabAdapter to PanelItemListener.
     */
    public interface Adapter {

    }

    /**
     * Caches the icon and name views, and is stored as the row's tag.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            nameView = itemView.findViewById(R.id.name);
        }
    }

    public Context context;
    public List<ItemInfo> items;
    public Adapter tabAdapter;
    public TabInfo tabInfo;
    /**
     * Index into items of the row drawn with the select colour and icon; any value outside the
     * list leaves every row normal.
     */
    public int selectedPosition;

    @Override
    public int getCount() {
        // The count comes from the tab's own list, not from the items copy; the two agree as long
        // as that list has not changed since setTab.
        return tabInfo.getTabItemList().size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getItemId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_beauty_ext, parent, false);

            viewHolder = new ItemViewHolder(convertView);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.iconView.getLayoutParams();
            // -1 and -2 match the MATCH_PARENT and WRAP_CONTENT constants and pass through
            // unchanged; any other value is taken as dp and converted with dpToPx. The size is set
            // only when a row is inflated, so recycled rows keep the size they were given then.
            int unitWidth = tabInfo.getTabItemIconWidth() == -1 ? -1 :
                    (tabInfo.getTabItemIconWidth() == -2 ? -2 :
                            ResourceUtils.dpToPx(context, tabInfo.getTabItemIconWidth()));
            int unitHeight = tabInfo.getTabItemIconHeight() == -1 ? -1 :
                    (tabInfo.getTabItemIconHeight() == -2 ? -2 :
                            ResourceUtils.dpToPx(context, tabInfo.getTabItemIconHeight()));
            layoutParams.width = unitWidth;
            layoutParams.height = unitHeight;
            viewHolder.iconView.setLayoutParams(layoutParams);

            // The tag lets a recycled row skip the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();
        }

        final ItemInfo itemInfo = items.get(position);

        viewHolder.nameView.setText(StringUtils.nonNull(StringUtils.nonNull(itemInfo.getItemName())));
        ResourceUtils.setTextSize(viewHolder.nameView, tabInfo.getTabItemNameSize());
        if (selectedPosition == position) {
            ResourceUtils.setTextColor(viewHolder.nameView, tabInfo.getTabItemNameColorSelect());
            ResourceUtils.loadIcon(viewHolder.iconView, itemInfo.getItemIconSelect());
        } else {
            ResourceUtils.setTextColor(viewHolder.nameView, tabInfo.getTabItemNameColorNormal());
            ResourceUtils.loadIcon(viewHolder.iconView, itemInfo.getItemIconNormal());
        }

        // A new listener is attached on every bind so that it captures this row's current position
        // and item; a recycled view then reports the data it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabAdapter != null) {
                    // Stores the choice for the tab on the panel and reports it
                    PanelItemListener itemListener = (PanelItemListener) tabAdapter;
                    BeautyPanel panel = itemListener.panel;
                    // Both panel arrays are indexed by tab, so each tab keeps its own selected
                    // position and item.
                    panel.selectedItemPositions[itemListener.tabIndex] = position;
                    panel.selectedItems[itemListener.tabIndex] = itemInfo;
                    // The item is applied to the panel before the callback hears of it.
                    panel.applyItem(itemListener.tabInfo, itemInfo);
                    ((ContextHolder) itemListener.panel.callback).onItemSelected(itemListener.tabInfo, itemListener.tabIndex, itemInfo, position);
                    // Tapping the row that is already selected still applies the item and reports
                    // it again, but skips the redraw.
                    if (selectedPosition != position) {
                        selectedPosition = position;
                        notifyDataSetChanged();
                    }
                }
            }
        });
        return convertView;
    }

    public ItemAdapter(Context context) {
        this.context = context;
    }

    public void setTab(TabInfo tabInfo, int selectPos) {
        this.tabInfo = tabInfo;
        this.selectedPosition = selectPos;

        // The list is created on the first call and reused after that; clearing it first keeps an
        // earlier tab's items out.
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        items.addAll(tabInfo.getTabItemList());
        notifyDataSetChanged();
    }
}
