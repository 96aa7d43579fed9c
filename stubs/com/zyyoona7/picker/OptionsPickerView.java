// Stand-in for the wheel pickers' OptionsPickerView (com.zyyoona7.picker): up to three wheels side
// by side. With setData only the first shows (the others hide); with linked data, turning the first wheel fills the
// second with that entry's list. The first commit sets its parts under other names: 도, 每天都
// and 想数千遍的对 are the first, second and third wheel, 一直等待爱情什 switches linking on,
// 你说我爱你, この身 and で感じています are the linked data of the three levels, and the method
// 想数千遍的对(size, isSp) sets the text size of the wheels.
package com.zyyoona7.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zyyoona7.picker.listener.OnOptionsSelectedListener;
import com.zyyoona7.wheel.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends LinearLayout {
    public final WheelView<T> 도, 每天都, 想数千遍的对;
    public boolean 一直等待爱情什;
    public List<T> 你说我爱你;
    public List<List<T>> この身;
    public List<List<List<T>>> で感じています;
    private OnOptionsSelectedListener<T> listener;

    public OptionsPickerView(Context context) {
        this(context, null);
    }

    public OptionsPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        도 = new WheelView<>(context);
        每天都 = new WheelView<>(context);
        想数千遍的对 = new WheelView<>(context);
        for (WheelView<T> wheel : wheel()) {
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            wheel.setOnItemSelectedListener((w, data, position) -> turned(w));
        }
    }

    @SuppressWarnings("unchecked")
    private WheelView<T>[] wheel() {
        return new WheelView[] {도, 每天都, 想数千遍的对};
    }

    private void turned(WheelView<T> wheel) {
        if (一直等待爱情什) {
            int p1 = 도.getSelectedItemPosition();
            if (wheel == 도 && この身 != null && p1 < この身.size()) {
                每天都.setData(この身.get(p1));
                每天都.setVisibility(VISIBLE);
            }
            if (wheel != 想数千遍的对 && で感じています != null && p1 < で感じています.size()) {
                List<List<T>> third = で感じています.get(p1);
                int p2 = 每天都.getSelectedItemPosition();
                if (p2 < third.size()) 想数千遍的对.setData(third.get(p2));
            }
        }
        if (listener != null) {
            listener.apply(도.getSelectedItemPosition(), 도.getSelectedItemData(),
                    每天都.getSelectedItemPosition(), 每天都.getSelectedItemData(),
                    想数千遍的对.getSelectedItemPosition(), 想数千遍的对.getSelectedItemData());
        }
    }

    /** One wheel of these items. */
    public void setData(List<T> data) {
        一直等待爱情什 = false;
        도.setData(data);
        每天都.setVisibility(GONE);
        想数千遍的对.setVisibility(GONE);
    }

    public void 想数千遍的对(float size, boolean isSp) {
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
        도.setSelectedItemPosition(position);
        if (一直等待爱情什 && この身 != null && 도.getSelectedItemPosition() < この身.size()) {
            每天都.setData(この身.get(도.getSelectedItemPosition()));
            每天都.setVisibility(VISIBLE);
        }
    }

    public int getOpt1SelectedPosition() {
        return 도.getSelectedItemPosition();
    }

    public T getOpt1SelectedData() {
        return 도.getSelectedItemData();
    }

    public T getOpt2SelectedData() {
        return 每天都.getSelectedItemData();
    }

    public void setOnOptionsSelectedListener(OnOptionsSelectedListener<T> listener) {
        this.listener = listener;
    }
}
