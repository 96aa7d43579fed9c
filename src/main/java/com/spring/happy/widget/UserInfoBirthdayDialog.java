/*
 * Shows a bottom sheet with year, month and day wheels for picking a birthday between 1949 and
 * 2003. Changing the year or month wheel passes the new value on to the day wheel. On confirm it
 * reports the date as "year-month-day" together with the matching zodiac sign name through
 * PayResultCallback.onPayResult, then dismisses. Cancel only dismisses. The sheet is limited to
 * half the screen height.
 */
package com.spring.happy.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.spring.happy.R;
import com.zyyoona7.picker.ex.DayWheelView;
import com.zyyoona7.picker.ex.MonthWheelView;
import com.zyyoona7.picker.ex.YearWheelView;

import java.util.Calendar;

import app.presenter.listener.progressWith.TabSelectedListener;
import app.ids.listener.AppConfig;
import app.pay.image.PayResultCallback;

public class UserInfoBirthdayDialog extends BottomPopupView {

    public TextView confirmView;
    public TextView cancelView;
    public PayResultCallback listener;
    public YearWheelView yearWheel;
    public MonthWheelView monthWheel;
    public DayWheelView dayWheel;

    public UserInfoBirthdayDialog(Context context, PayResultCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_user_info_birthday;
    }

    @Override
    public int getMaxHeight() {
        // Caps the sheet at half of the screen height as reported by TabSelectedListener.
        return (int) (TabSelectedListener.getScreenHeight(getContext()) * .5f);
    }

    @Override
    public void onCreate() {
        confirmView = findViewById(R.id.confirmView);
        cancelView = findViewById(R.id.cancelView);
        yearWheel = findViewById(R.id.yearWheelView);
        monthWheel = findViewById(R.id.monthWheelView);
        dayWheel = findViewById(R.id.dayWheelView);
        TextView alertSubTitleView = findViewById(R.id.alertSubTitleView);
        TextView titleView = findViewById(R.id.titleView);
        TextView alertTitleView = findViewById(R.id.alertTitleView);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 2003);
        yearWheel.setMaxYear(2003);//以后的日期不显示
        YearWheelView yearWheelView = yearWheel;
        // The year range is set by writing the wheel's fields directly, so the clamping below is
        // needed to keep its selection limits consistent with the range.
        yearWheelView.startYear = 1949; // 最小年份
        yearWheelView.endYear = 2003; // 最大年份
        // After setting the range directly, these checks keep selectedMaxYear within endYear,
        // selectedMinYear at least startYear, and selectedMaxYear not below selectedMinYear.
        yearWheelView.updateYear();
        if (yearWheelView.selectedMaxYear > yearWheelView.endYear) {
            yearWheelView.selectedMaxYear = yearWheelView.endYear;
        }
        if (yearWheelView.selectedMinYear < yearWheelView.startYear) {
            yearWheelView.selectedMinYear = yearWheelView.startYear;
        }
        if (yearWheelView.selectedMaxYear < yearWheelView.selectedMinYear) {
            yearWheelView.selectedMaxYear = yearWheelView.selectedMinYear;// 调整最大最小值之间的关系
        }

        yearWheel.setOnItemSelectedListener(new AppConfig.Builder<Integer>() {
            @Override
            public void onItemSelected(AppConfig<Integer> picker, Integer data,
                                       int position) {
                // Passing the chosen year and month to the day wheel keeps it in step with them.
                dayWheel.setYear(data);  // 假设 data 是年份
            }
        });

        monthWheel.setOnItemSelectedListener(new AppConfig.Builder<Integer>() {
            @Override
            public void onItemSelected(AppConfig<Integer> picker, Integer data,
                                       int position) {
                dayWheel.setMonth(data);
            }
        });
        dayWheel.setOnItemSelectedListener(new AppConfig.Builder<Integer>() {
            @Override
            public void onItemSelected(AppConfig<Integer> picker, Integer data, int position) {
            }
        });
        confirmView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The year and month are read from the wheels that show them.
                int year = yearWheel.getSelectedYear();
                int month = monthWheel.getSelectedMonth();
                int selectedDay = dayWheel.getSelectedDay();
                if (listener != null) {
                    // 按顺序星座
                    String[] constellations = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
                    // Assumes month runs 1..12, so index is 0..11 for the cutoff table.
                    int index = month - 1;
                    // 每月星座的分界日期
                    listener.onPayResult(year + "-" + month + "-" + selectedDay,
                            constellations[selectedDay < new int[]{20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22}[index] ? index : month]);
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
