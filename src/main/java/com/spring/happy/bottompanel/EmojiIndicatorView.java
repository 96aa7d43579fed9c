/*
 * A LinearLayout that converts its spacing and icon size from dp to pixels once, at construction,
 * and keeps the context it was built with.
 */
package com.spring.happy.bottompanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.util.ResourceUtils;

public class EmojiIndicatorView extends LinearLayout {
    public int spacing = 6; // spacing in dp.
    public int iconSize = 15; // icon size in dp.
    public Context context;
    public int spacingPx;
    public int iconSizePx;


    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;

        this.spacingPx = ResourceUtils.dpToPx(context, 6);
        // The pixel values are fixed here, so later changes to iconSize do not update iconSizePx.
        this.iconSizePx = ResourceUtils.dpToPx(context, iconSize);
    }
}
