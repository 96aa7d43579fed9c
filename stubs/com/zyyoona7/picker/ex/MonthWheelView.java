// Stand-in for the wheel pickers' MonthWheelView (com.zyyoona7.picker.ex): a wheel of the months
// 1 to 12.
package com.zyyoona7.picker.ex;

import android.content.Context;
import android.util.AttributeSet;

import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class MonthWheelView extends WheelView<Integer> {
    public MonthWheelView(Context context) {
        this(context, null);
    }

    public MonthWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Integer> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) months.add(m);
        setData(months);
    }

    /** The month the wheel shows (1 to 12). */
    public int getSelectedMonth() {
        return getSelectedItemData();
    }
}
