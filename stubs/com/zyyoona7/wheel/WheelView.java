// Stand-in for the wheel pickers' WheelView (com.zyyoona7.wheel), on the platform's wheel,
// android.widget.NumberPicker: shows the items of its data list and tells the listener the item
// the user turns to. The curved look and the number of visible rows are kept as set; the
// platform wheel draws its own.
package com.zyyoona7.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends NumberPicker {
    private final List<T> data = new ArrayList<>();
    private OnItemSelectedListener<T> listener;
    private int visibleItems = 5;
    private int curvedArcDirection;
    private float curvedArcDirectionFactor;

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWrapSelectorWheel(false);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null && newVal < data.size()) listener.onItemSelected(this, data.get(newVal), newVal);
        });
    }

    public void setData(List<T> items) {
        int keep = getValue();
        data.clear();
        if (items != null) data.addAll(items);
        String[] shown = new String[Math.max(1, data.size())];
        shown[0] = "";
        for (int i = 0; i < data.size(); i++) shown[i] = String.valueOf(data.get(i));
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(shown.length - 1);
        setDisplayedValues(shown);
        setValue(Math.min(keep, shown.length - 1));
    }

    public List<T> getData() {
        return data;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    public int getSelectedItemPosition() {
        return getValue();
    }

    public T getSelectedItemData() {
        return getValue() < data.size() ? data.get(getValue()) : null;
    }

    /** Turns to the item at position (kept within the data). */
    public void setSelectedItemPosition(int position) {
        setValue(Math.max(0, Math.min(position, getMaxValue())));
    }

    /** Text size; in sp when isSp, else in px. */
    public void setTextSize(float size, boolean isSp) {
        setTextSize(isSp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()) : size);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
    }

    public void setCurvedArcDirection(int direction) {
        curvedArcDirection = direction;
    }

    public void setCurvedArcDirectionFactor(float factor) {
        curvedArcDirectionFactor = factor;
    }
}
