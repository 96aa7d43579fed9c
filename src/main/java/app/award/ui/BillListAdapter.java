/*
 * Binds one grid cell from either of two record kinds. A recharge record (BillListBean.Data) goes
 * to convertRecharge. Any other item is cast to a bill entry (BillBean.DatasBean) and gets a
 * title, a formatted time and a signed, coloured coin amount. Both paths parse the coin string as
 * an int to pick a "+" prefix and a colour, and both build a Date from a millisecond timestamp.
 * The class declares no fields of its own.
 */
package app.award.ui;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;
import com.spring.happy.bean.BillBean;
import com.spring.happy.bean.BillListBean;

import java.util.Date;
import java.util.List;

import app.core.util.ui.screen.display.DisplayUtils;
import app.widget.adapter.base.grid.BaseGridAdapter;
import app.util.ResourceUtils;

public final class BillListAdapter extends BaseGridAdapter {
    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        // Recharge records are checked first. Every other object is cast to BillBean.DatasBean, so
        // an item of a third type would throw ClassCastException at the next cast.
        if (obj instanceof BillListBean.Data) {
            convertRecharge(holder, (BillListBean.Data) obj);
            return;
        }
        BillBean.DatasBean item = (BillBean.DatasBean) obj;
        String type = item.getType();

        // Only types "5", "3" and "2" set a description; any other or null type shows an empty
        // description.
        holder.setText(R.id.tvTitle, "");
        // The title is cleared before the switch so that a recycled holder does not keep the
        // previous row's title when the type matches no case.
        if (type != null) {
            switch (type) {
                // Type "5" shows '与' followed by the nickname and "聊天". A null nickname is
                // appended by StringBuilder as the text "null".
                case "5": {
                    StringBuilder sb = new StringBuilder();
                    sb.append('与');
                    sb.append(item.getNickname());
                    sb.append("聊天");
                    holder.setText(R.id.tvTitle, sb.toString());
                    break;
                }
                // Type "3" puts "赠送" in front, then the nickname and the detail with no separator
                // between them. Type "2" below uses the same pattern but starts with '与'.
                case "3": {
                    StringBuilder prefixBuilder = new StringBuilder();
                    prefixBuilder.append("赠送");
                    prefixBuilder.append(item.getNickname());
                    prefixBuilder.append(item.getDetail());
                    holder.setText(R.id.tvTitle,  prefixBuilder.toString());
                    break;
                }
                case "2": {
                    StringBuilder prefixBuilder1 = new StringBuilder();
                    prefixBuilder1.append('与');
                    prefixBuilder1.append(item.getNickname());
                    prefixBuilder1.append(item.getDetail());
                    holder.setText(R.id.tvTitle,  prefixBuilder1.toString());
                    break;
                }
                default:
                    break;
            }
        }

        // createTime is a boxed number read as epoch milliseconds. If it is null, unboxing throws
        // NullPointerException.
        Date date = new Date(item.getCreateTime().longValue());
        holder.setText(R.id.tv_time, ResourceUtils.formatDate(date));
        TextView textView = (TextView) holder.getView(R.id.tv_coin);
        String goldCoin = item.getGoldCoin();
        // Zero counts as non-negative. "0" shows "+0" in main_color and "-5" shows "-5" in red. A
        // string that is not an integer makes parseInt throw NumberFormatException. The return
        // below skips the red branch.
        if (Integer.parseInt(goldCoin) >= 0) {
            textView.setText("+" + item.getGoldCoin());
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color));
            return;
        }
        textView.setText(String.valueOf(item.getGoldCoin()));
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
    }

    public BillListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /**
     * A recharge record of ChargeRecordActivity, bound as BillListAdapter.2.java (the copy of this
     * class that stays out of the build) binds it.
     */
    public void convertRecharge(BaseViewHolder holder, BillListBean.Data data) {

        // The title is the coin amount placed between two fixed text pieces.
        holder.setText(R.id.integral_text_view,"\u5145\u503c" + data.getGoldCoin() + "\u91d1\u5e01");

        Date date;
        // Here createTime is a String of epoch milliseconds, parsed with Long.parseLong, and the
        // date is formatted by DisplayUtils instead of ResourceUtils.
        date = new Date(Long.parseLong(data.getCreateTime()));
        holder.setText(R.id.time_text_view,DisplayUtils.formatDate(date));
  String str1 = data.getGoldCoin();
        TextView textView = (TextView) holder.getView(R.id.show_number_view);
        String str2 = str1;
        // The sign rule is the same as in convert, but with different colours: non-negative values
        // get "+" and appColor, negative values keep their minus sign and get dark666. str2 refers
        // to the same string as str1.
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
