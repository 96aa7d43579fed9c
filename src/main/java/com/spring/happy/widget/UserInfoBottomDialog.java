/*
 * Shows a bottom sheet with a single-column picker filled from the given options, capped at half
 * the screen height. On confirm it passes the selected position (as a string) and the selected
 * text to PayResultCallback.onPayResult, then dismisses; cancel only dismisses. Picking an item by
 * scrolling reports nothing until confirm is pressed.
 */
package com.spring.happy.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.spring.happy.R;
import com.zyyoona7.picker.OptionsPickerView;

import java.util.List;

import app.presenter.listener.progressWith.TabSelectedListener;
import app.ids.group.listener.TripleHandler;
import app.pay.image.PayResultCallback;

public class UserInfoBottomDialog extends BottomPopupView {

    public TextView confirmView;
    public TextView cancelView;
    public PayResultCallback listener;
    /**
     * Held until onCreate, where the list is handed to the picker.
     */
    public List<String> options;
    public OptionsPickerView picker;

    public UserInfoBottomDialog(Context context, List<String> options, PayResultCallback listener) {
        super(context);
        this.listener = listener;
        this.options = options;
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
        picker.setTextSize(24, true);
        picker.setCurvedArcDirection(1);
        picker.setCurvedArcDirectionFactor(.3f);
        picker.setData(options);
        picker.setVisibleItems(7);
        // The picker starts on the 21st entry (position 20), so options is expected to hold at
        // least that many items.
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
                // The picker returns an Object, so the cast relies on the options being Strings.
                String selectedData = (String) picker.getOpt1SelectedData();
                int selectedPosition = picker.getOpt1SelectedPosition();
                if (listener != null) {
                    // The position comes first and is turned into a string, so the callback
                    // receives two strings: the index and the option text.
                    listener.onPayResult(String.valueOf(selectedPosition), selectedData);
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
