// Stand-in for the wheel pickers' YearWheelView (com.zyyoona7.picker.ex): a wheel of the years from
// startYear to endYear. startYear and endYear are the first and last year shown, selectedMinYear and
// selectedMaxYear the lowest and highest year that can be chosen (at first no limit), and updateYear()
// refills the wheel after startYear or endYear change.
package com.zyyoona7.picker.ex;

import android.content.Context;
import android.util.AttributeSet;

import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class YearWheelView extends WheelView<Integer> {
    public int startYear = 1900, endYear = Calendar.getInstance().get(Calendar.YEAR), selectedMaxYear = Integer.MAX_VALUE, selectedMinYear = Integer.MIN_VALUE;

    public YearWheelView(Context context) {
        this(context, null);
    }

    public YearWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateYear();
    }

    public void updateYear() {
        List<Integer> years = new ArrayList<>();
        for (int y = startYear; y <= endYear; y++) years.add(y);
        setData(years);
    }

    /** The year the wheel shows. */
    public int getSelectedYear() {
        return getSelectedItemData();
    }

    public void setMaxYear(int year) {
        endYear = year;
        updateYear();
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener<Integer> listener) {
        super.setOnItemSelectedListener((wheel, year, position) -> {
            int chosen = year;
            if (chosen > selectedMaxYear) chosen = selectedMaxYear;
            if (chosen < selectedMinYear) chosen = selectedMinYear;
            if (chosen != year) setSelectedItemPosition(chosen - startYear);
            listener.onItemSelected(wheel, chosen, chosen - startYear);
        });
    }
}
