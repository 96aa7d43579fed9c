// Stand-in for the wheel pickers' DayWheelView (com.zyyoona7.picker.ex): a wheel of the days of
// the month set by setYear and setMonth (this year and month at first).
package com.zyyoona7.picker.ex;

import android.content.Context;
import android.util.AttributeSet;

import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DayWheelView extends WheelView<Integer> {
    private int year, month;

    public DayWheelView(Context context) {
        this(context, null);
    }

    public DayWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
        fill();
    }

    private void fill() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        List<Integer> days = new ArrayList<>();
        for (int d = 1; d <= c.getActualMaximum(Calendar.DAY_OF_MONTH); d++) days.add(d);
        setData(days);
    }

    public void setYear(int year) {
        this.year = year;
        fill();
    }

    public void setMonth(int month) {
        this.month = month;
        fill();
    }

    /** The chosen day of the month. */
    public int getSelectedDay() {
        return getSelectedItemPosition() + 1;
    }
}
