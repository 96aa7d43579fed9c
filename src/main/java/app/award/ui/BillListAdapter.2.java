package app.award.ui;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;
import com.spring.happy.bean.BillListBean;

import java.util.Date;
import java.util.List;

import app.core.util.ui.screen.display.DisplayUtils;
import app.widget.adapter.base.grid.BaseGridAdapter;
import app.util.ResourceUtils;

public final class BillListAdapter extends BaseGridAdapter {



    public BillListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        BillListBean.Data data =  (BillListBean.Data)item;

        holder.setText(R.id.integral_text_view,"\u5145\u503c" + data.getGoldCoin() + "\u91d1\u5e01");

        Date date;
        // createTime must be a numeric epoch-millisecond string, or this throws
        // NumberFormatException.
        date = new Date(Long.parseLong(data.getCreateTime()));
        holder.setText(R.id.time_text_view,DisplayUtils.formatDate(date));
  String str1 = data.getGoldCoin();
        TextView textView = (TextView) holder.getView(R.id.show_number_view);
        String str2 = str1;
        // goldCoin must parse as an int. Non-negative amounts get a "+" and the app colour, so
        // "50" shows "+50". "-20" shows as is in dark grey.
        int number = Integer.parseInt(str1);
        if (number >= 0) {
            textView.setText("+" + str1);
            textView.setTextColor(ResourceUtils.getColor(this.getContext(), R.color.appColor));
        } else {

            textView.setText(String.valueOf((Object)str2));
            textView.setTextColor(ResourceUtils.getColor(this.getContext(), R.color.dark666));
        }


    }

}
