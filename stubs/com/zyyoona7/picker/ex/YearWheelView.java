// Stand-in for the wheel pickers' YearWheelView (com.zyyoona7.picker.ex): a wheel of the years from
// S to T. The first commit sets its fields under these names: S and T are the first and last year
// shown, V and U the lowest and highest year that can be chosen (at first no limit), and g() refills
// the wheel after S or T change.
package com.zyyoona7.picker.ex;

import android.content.Context;
import android.util.AttributeSet;

import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class YearWheelView extends WheelView<Integer> {
    public int S = 1900, T = Calendar.getInstance().get(Calendar.YEAR), U = Integer.MAX_VALUE, V = Integer.MIN_VALUE;

    public YearWheelView(Context context) {
        this(context, null);
    }

    public YearWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        g();
    }

    public void g() {
        List<Integer> years = new ArrayList<>();
        for (int y = S; y <= T; y++) years.add(y);
        setData(years);
    }

    /** The year the wheel shows. */
    public int getSelectedYear() {
        return getSelectedItemData();
    }

    public void setMaxYear(int year) {
        T = year;
        g();
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener<Integer> listener) {
        super.setOnItemSelectedListener((wheel, year, position) -> {
            int chosen = year;
            if (chosen > U) chosen = U;
            if (chosen < V) chosen = V;
            if (chosen != year) setSelectedItemPosition(chosen - S);
            listener.onItemSelected(wheel, chosen, chosen - S);
        });
    }
}
