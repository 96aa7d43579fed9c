/*
 * Shows a bottom sheet with a two-level linked picker built from the given lists, reusing the same
 * picker layout as the single-column dialog. onCreate wires the first and second wheels to the
 * lists directly and hides the third wheel. On confirm it passes the text of the two selected
 * items to PayResultCallback.onPayResult, then dismisses; cancel only dismisses.
 */
package com.spring.happy.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.spring.happy.R;
import com.zyyoona7.picker.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import app.presenter.listener.progressWith.TabSelectedListener;
import app.ids.group.listener.TripleHandler;
import app.pay.image.PayResultCallback;

public class UserInfoLocationDialog extends BottomPopupView {

    public TextView confirmView;
    public TextView cancelView;
    public PayResultCallback listener;
    public OptionsPickerView picker;
    public List<String> firstLevelData = new ArrayList<>();
    /**
     * Paired with firstLevelData by index: entry i holds the second-level choices for
     * firstLevelData[i].
     */
    public List<List<String>> secondLevelData = new ArrayList<>();

    public UserInfoLocationDialog(Context context, List<String> firstLevelData, List<List<String>> secondLevelData, PayResultCallback listener) {
        super(context);
        this.listener = listener;
        this.firstLevelData = firstLevelData;
        this.secondLevelData = secondLevelData;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_user_info_picker;
    }

    @Override
    public int getMaxHeight() {
        return (int) (TabSelectedListener.getScreenHeight(getContext()) * .5f);
    }

    @Override
    public void onCreate() {
        confirmView = findViewById(R.id.confirmView);
        cancelView = findViewById(R.id.cancelView);
        picker = findViewById(R.id.picker);
        picker.setTextSize(20, true);
        picker.setCurvedArcDirection(1);
        picker.setCurvedArcDirectionFactor(0);
        /**设置联动*/
        OptionsPickerView view = picker;
        List<String> list = firstLevelData;
        List<List<String>> linkedList = secondLevelData;
        // Linkage is set up only when both lists are non-null and non-empty; otherwise the wheels
        // are left without this data.
        if (list != null && list.size() != 0 && linkedList != null && linkedList.size() != 0) {
            // Each first-level item needs exactly one second-level list, so unequal sizes throw
            // before any picker state is changed.
            if (list.size() != linkedList.size()) {
                throw new IllegalArgumentException("linkageData1 and linkageData3 are not the same size.");
            }
            view.isLinkage = true;
            view.options1Data = list;
            view.options2Data = linkedList;
            // Only two levels are used, so the third data set is cleared and its wheel is hidden.
            view.options3Data = null;
            view.optionsWv3.setVisibility(View.GONE);
            view.optionsWv1.setData(list);
            // The second wheel starts with the sublist of the first item, e.g. [[a1, a2], [b1]]
            // starts it on a1, a2.
            view.optionsWv2.setData(linkedList.get(0));
        }
        picker.setVisibleItems(8);
        // Starts the first wheel at position 20, so firstLevelData is expected to hold more than
        // 20 entries.
        picker.setOpt1SelectedPosition(20);
        picker.setOnOptionsSelectedListener(new TripleHandler<String>() {
            @Override
            public void apply(int opt1Position, String option1, int opt2Position, String option2, int opt3Position, String option3) {
                if (listener != null) {
                }
            }
        });

        confirmView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectedData = (String) picker.getOpt1SelectedData();
                int selectedPosition = picker.getOpt1SelectedPosition();
                String selectedData2 = (String) picker.getOpt2SelectedData();
                if (listener != null) {
                    // Reports the two selected texts, first level then second level, and not their
                    // positions.
                    listener.onPayResult(selectedData, selectedData2);
                }
                dismiss();
            }
        });
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
