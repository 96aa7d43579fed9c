// Stand-in for XPopup's BottomListPopupView (com.lxj.xpopup.impl): a list of rows along the bottom
// edge; a tap tells the listener the row and closes the popup (unless autoDismiss is false).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {
    public CharSequence title;
    public String[] data;
    public int[] iconIds;
    public OnSelectListener selectListener;
    /** The row shown as chosen, -1 for none. */
    public int checkedPosition = -1;
    private final int layoutId;

    /** layoutId and itemLayoutId: 0 for the built-in list. */
    public BottomListPopupView(Context context, int layoutId, int itemLayoutId) {
        super(context);
        // This stub ignores itemLayoutId, unlike XPopup, whose list builds each row from that
        // layout when it is not 0.
        this.layoutId = layoutId;
    }

    @Override
    public int getImplLayoutId() {
        return layoutId;
    }

    @Override
    public void onCreate() {
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        CharSequence heading = title;
        if (heading != null) {
            TextView head = new TextView(getContext());
            head.setText(heading);
            head.setGravity(Gravity.CENTER);
            head.setTextColor(Color.GRAY);
            head.setPadding(pad, pad, pad, pad);
            list.addView(head);
        }
        String[] rows = data;
        int[] icons = iconIds;
        int checked = checkedPosition;
        for (int i = 0; rows != null && i < rows.length; i++) {
            final int position = i;
            final String text = rows[i];
            TextView row = new TextView(getContext());
            row.setText(text);
            row.setGravity(Gravity.CENTER);
            row.setTextColor(i == checked ? 0xFF2196F3 : Color.BLACK);
            row.setPadding(pad, pad, pad, pad);
            if (icons != null && i < icons.length) row.setCompoundDrawablesWithIntrinsicBounds(icons[i], 0, 0, 0);
            row.setOnClickListener(v -> {
                OnSelectListener l = selectListener;
                if (l != null) l.onSelect(position, text);
                if (info().dismissesAfterChoice()) dismiss();
            });
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(list);
        addView(scroll);
    }
}
