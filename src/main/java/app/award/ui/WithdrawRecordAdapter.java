/*
 * Grid adapter that binds each withdrawal record to a row. The status code picks a type label, the
 * creation time is formatted as the description, and the amount is shown in red with a leading
 * minus sign.
 */
package app.award.ui;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;
import com.spring.happy.bean.WithdrawRecordBean;

import java.util.Date;
import java.util.List;

import app.widget.adapter.base.grid.BaseGridAdapter;
import app.util.ResourceUtils;
import runtime.internal.checks.NullChecks;
import support.core.content.ColorCompat;

public final class WithdrawRecordAdapter extends BaseGridAdapter {
    @Override
    public void convert(BaseViewHolder holder, Object o) {
        WithdrawRecordBean.DatasBean item = (WithdrawRecordBean.DatasBean) o;
        NullChecks.requireArg(holder, "holder");
        NullChecks.requireArg(item, "item");
        String status = item.getStatus();
        // Status "0", "1" and "2" select the pending-review, approved and rejected labels. A null
        // status or any other value leaves tv_type unchanged, so a reused row keeps its previous
        // label.
        if (status != null) {
            switch (status) {
                case "0":
                    holder.setText(R.id.tv_type, "钻石提现(审核中)");
                    break;
                case "1":
                    holder.setText(R.id.tv_type, "钻石提现(已通过)");
                    break;
                case "2":
                    holder.setText(R.id.tv_type, "钻石提现(已拒绝)");
                    break;
            }
        }

        // getCreateTime is unboxed with longValue, so a null time throws a NullPointerException.
        // The value is used as epoch milliseconds, which is what Date expects.
        String time = ResourceUtils.formatTime(new Date(item.getCreateTime().longValue()));
        holder.setText(R.id.tv_description, time);
        TextView tvCharge = (TextView) holder.getView(R.id.tv_charge);
        // The minus sign is prefixed to the amount as it stands, so an amount of 100 shows as
        // "-100".
        tvCharge.setText(NullChecks.concat("-", item.getAmount()));
        tvCharge.setTextColor(ColorCompat.getColor(getContext(), R.color.red));
    }
    public WithdrawRecordAdapter(int layoutResId, List datas) {
        super(layoutResId, datas);
        NullChecks.requireArg(datas, "data");
    }
}
