// Stand-in for the wheel pickers' OptionsPickerView (com.zyyoona7.picker): up to three wheels side
// by side. With setData only the first shows (the others hide); with linked data, turning the first wheel fills the
// second with that entry's list. optionsWv1, optionsWv2 and optionsWv3 are the first, second and third
// wheel, isLinkage switches linking on, options1Data, options2Data and options3Data are the linked data
// of the three levels, and setTextSize(size, isSp) sets the text size of the wheels.
package com.zyyoona7.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zyyoona7.picker.listener.OnOptionsSelectedListener;
import com.zyyoona7.wheel.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends LinearLayout {
    public final WheelView<T> optionsWv1, optionsWv2, optionsWv3;
    public boolean isLinkage;
    public List<T> options1Data;
    public List<List<T>> options2Data;
    public List<List<List<T>>> options3Data;
    private OnOptionsSelectedListener<T> listener;

    public OptionsPickerView(Context context) {
        this(context, null);
    }

    public OptionsPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        optionsWv1 = new WheelView<>(context);
        optionsWv2 = new WheelView<>(context);
        optionsWv3 = new WheelView<>(context);
        for (WheelView<T> wheel : wheel()) {
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            wheel.setOnItemSelectedListener((w, data, position) -> turned(w));
        }
    }

    @SuppressWarnings("unchecked")
    private WheelView<T>[] wheel() {
        return new WheelView[] {optionsWv1, optionsWv2, optionsWv3};
    }

    private void turned(WheelView<T> wheel) {
        if (isLinkage) {
            int p1 = optionsWv1.getSelectedItemPosition();
            if (wheel == optionsWv1 && options2Data != null && p1 < options2Data.size()) {
                optionsWv2.setData(options2Data.get(p1));
                optionsWv2.setVisibility(VISIBLE);
            }
            if (wheel != optionsWv3 && options3Data != null && p1 < options3Data.size()) {
                List<List<T>> third = options3Data.get(p1);
                int p2 = optionsWv2.getSelectedItemPosition();
                if (p2 < third.size()) optionsWv3.setData(third.get(p2));
            }
        }
        if (listener != null) {
            listener.apply(optionsWv1.getSelectedItemPosition(), optionsWv1.getSelectedItemData(),
                    optionsWv2.getSelectedItemPosition(), optionsWv2.getSelectedItemData(),
                    optionsWv3.getSelectedItemPosition(), optionsWv3.getSelectedItemData());
        }
    }

    /** One wheel of these items. */
    public void setData(List<T> data) {
        isLinkage = false;
        optionsWv1.setData(data);
        optionsWv2.setVisibility(GONE);
        optionsWv3.setVisibility(GONE);
    }

    public void setTextSize(float size, boolean isSp) {
        for (WheelView<T> wheel : wheel()) wheel.setTextSize(size, isSp);
    }

    public void setCurvedArcDirection(int direction) {
        for (WheelView<T> wheel : wheel()) wheel.setCurvedArcDirection(direction);
    }

    public void setCurvedArcDirectionFactor(float factor) {
        for (WheelView<T> wheel : wheel()) wheel.setCurvedArcDirectionFactor(factor);
    }

    public void setVisibleItems(int count) {
        for (WheelView<T> wheel : wheel()) wheel.setVisibleItems(count);
    }

    public void setOpt1SelectedPosition(int position) {
        optionsWv1.setSelectedItemPosition(position);
        if (isLinkage && options2Data != null && optionsWv1.getSelectedItemPosition() < options2Data.size()) {
            optionsWv2.setData(options2Data.get(optionsWv1.getSelectedItemPosition()));
            optionsWv2.setVisibility(VISIBLE);
        }
    }

    public int getOpt1SelectedPosition() {
        return optionsWv1.getSelectedItemPosition();
    }

    public T getOpt1SelectedData() {
        return optionsWv1.getSelectedItemData();
    }

    public T getOpt2SelectedData() {
        return optionsWv2.getSelectedItemData();
    }

    public void setOnOptionsSelectedListener(OnOptionsSelectedListener<T> listener) {
        this.listener = listener;
    }
}
