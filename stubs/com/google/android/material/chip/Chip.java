// Stand-in for Material's Chip (com.google.android.material.chip): a CheckBox drawn as a rounded
// label, without the box.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * Fixed grey background and padding; chip attributes, icons and close icon are ignored.
 */
public class Chip extends CheckBox {
    public Chip(Context context) {
        this(context, null);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setButtonDrawable(null);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFE0E0E0);
        bg.setCornerRadius(16 * density);
        setBackground(bg);
        setPadding((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
    }
}
