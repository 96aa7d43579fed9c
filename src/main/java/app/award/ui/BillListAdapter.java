package app.award.ui;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.bean.BillBean;

import java.util.Date;
import java.util.List;

import app.widget.adapter.base.grid.BaseGridAdapter;
import app.util.ResourceUtils;

/**
 * Binds one bill row: a description by bill type, the formatted creation time, and a signed,
 * colored coin amount.
 */
public final class BillListAdapter extends BaseGridAdapter {
    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        BillBean.DatasBean item = (BillBean.DatasBean) obj;
        String type = item.getType();

        // Only types "5", "3" and "2" set a description; any other or null type leaves the row's
        // earlier text in place, which may be left over from a recycled row.
        if (type != null) {
            switch (type) {
                case "5": {
                    StringBuilder sb = new StringBuilder();
                    sb.append('与');
                    sb.append(item.getNickname());
                    sb.append("聊天");
                    holder.setText(2131297377, sb.toString());
                    break;
                }
                case "3": {
                    StringBuilder prefixBuilder = new StringBuilder();
                    prefixBuilder.append("赠送");
                    prefixBuilder.append(item.getNickname());
                    prefixBuilder.append(item.getDetail());
                    holder.setText(2131297377,  prefixBuilder.toString());
                    break;
                }
                case "2": {
                    StringBuilder prefixBuilder1 = new StringBuilder();
                    prefixBuilder1.append('与');
                    prefixBuilder1.append(item.getNickname());
                    prefixBuilder1.append(item.getDetail());
                    holder.setText(2131297377,  prefixBuilder1.toString());
                    break;
                }
                default:
                    break;
            }
        }

        // createTime is unboxed, so a null value throws.
        Date date = new Date(item.getCreateTime().longValue());
        holder.setText(2131297374, ResourceUtils.formatDate(date));
        TextView textView = (TextView) holder.getView(2131297287);
        String goldCoin = item.getGoldCoin();
        // goldCoin must be an integer string; a null or non-numeric value throws. Zero counts as a
        // gain and shows as "+0".
        if (Integer.parseInt(goldCoin) >= 0) {
            textView.setText("+" + item.getGoldCoin());
            textView.setTextColor(ContextCompat.getColor(getContext(), 2131099724));
            return;
        }
        // Negative amounts already carry their minus sign, so they are shown as received.
        textView.setText(String.valueOf(item.getGoldCoin()));
        textView.setTextColor(ContextCompat.getColor(getContext(), 2131099787));
    }

    public BillListAdapter(int layoutResId, List<BillBean.DatasBean> data) {
        super(layoutResId, data);
    }
}
