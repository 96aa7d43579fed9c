/*
 * Shows each tab of a BeautyInfo as a plain TextView and tracks one selected tab. getView creates
 * or reuses the text view, tags it with its position and sends clicks to onClick, which calls
 * selectTab. selectTab sets the previous view back to the normal colour with no indicator, then
 * gives the new view the select colour and an indicator drawable below its text. When listener is
 * set, it also hands the tab to the BeautyPanel behind it. The first tab is selected automatically
 * the first time position 0 is bound.
 */
package app.beauty.tab.adapter;

import android.content.Context;
import com.spring.happy.R;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.beauty.ui.panel.tab.util.StringUtils;
import app.beauty.ui.panel.tab.view.BeautyPanel;
import app.beauty.ui.panel.tab.view.PanelTabListener;
import app.util.ResourceUtils;
import com.spring.happy.conversation.beauty.model.BeautyInfo;
import com.spring.happy.conversation.beauty.model.TabInfo;

public class TabAdapter extends BaseAdapter implements View.OnClickListener {

    public Context context;
    public TextView selectedView;
    /**
     * Must be a PanelTabListener when set, because selectTab casts it to reach the panel.
     */
    public TabListener listener;
    public BeautyInfo beautyInfo;


    @Override
    public int getCount() {
        return beautyInfo.getBeautyTabList().size();
    }


    @Override
    public Object getItem(int i) {
        return beautyInfo.getBeautyTabList().get(i);
    }

    @Override
    public long getItemId(int i) {
        return beautyInfo.getBeautyTabList().get(i).getTabId();
    }


    public interface TabListener {
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {

        TextView textView = null;
        // Colour, text size in dip and layout size are set only on creation; padding, text, tag
        // and click listener are set on every bind, since a recycled view may now show another
        // position.
        if (convertView == null) {
            textView = new TextView(context);
            ResourceUtils.setTextColor(textView, beautyInfo.getBeautyTabNameColorNormal());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, beautyInfo.getBeautyTabNameSize());
            textView.setLayoutParams(new ViewGroup.LayoutParams(beautyInfo.getBeautyTabNameWidth(), beautyInfo.getBeautyTabNameHeight()));
        } else {
            textView = (TextView) convertView;
        }

        // The first tab gets 20 dp of left padding and the others 12 dp; every tab gets 11 dp on
        // the right and 30 dp at the bottom.
        int padding_horizontal = i == 0 ? 20 : 12;
        textView.setPadding(ResourceUtils.dpToPx(context, padding_horizontal), 0, ResourceUtils.dpToPx(context, 11), ResourceUtils.dpToPx(context, 30));
        textView.setText(StringUtils.nonNull(beautyInfo.getBeautyTabList().get(i).getTabName()));
        // onClick reads the position back from this tag, which is always an Integer.
        textView.setTag(i);
        textView.setOnClickListener(this);
        // Position 0 is selected only when no tab has been selected yet, so a rebind keeps the
        // current selection.
        if (i == 0 && selectedView == null) {
            selectTab(i, textView);
        }
        return textView;
    }

    public TabAdapter(Context context, BeautyInfo beautyInfo) {
        this.context = context;
        this.beautyInfo = beautyInfo;
    }

    @Override
    public void onClick(View v) {
        int index = (int) v.getTag();
        if(v instanceof TextView)
            selectTab(index, (TextView) v);
    }

    public final void selectTab(int selectedIndex, TextView selectView) {
        // Null before the first selection, so nothing needs resetting then.
        if (this.selectedView != null) {
            ResourceUtils.setTextColor(this.selectedView, beautyInfo.getBeautyTabNameColorNormal());
            this.selectedView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        this.selectedView = selectView;
        ResourceUtils.setTextColor(this.selectedView, beautyInfo.getBeautyTabNameColorSelect());
        // The indicator is placed as the bottom compound drawable, below the tab name.
        this.selectedView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, context.getResources().getDrawable(R.drawable.bg_shape_tab_indicator));
        if (listener != null) {
            TabInfo tabInfo = beautyInfo.getBeautyTabList().get(selectedIndex);
            // Hands the selected tab over to the panel
            BeautyPanel panel = ((PanelTabListener) listener).panel;
            // The panel's current tab and index are set before showTab runs.
            panel.currentTab = tabInfo;
            panel.currentTabIndex = selectedIndex;
            panel.showTab(tabInfo, selectedIndex);
        }
    }
}
