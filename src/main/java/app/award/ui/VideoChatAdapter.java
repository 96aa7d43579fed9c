/*
 * Draws one row per video-call income entry. The row shows a title made from the partner's
 * nickname and the formatted call duration, the creation time as a date, the amount with a plus
 * sign in the main color, and a diamond icon.
 */
package app.award.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;
import com.spring.happy.bean.IncomeVideoChatBean;

import java.util.Date;
import java.util.List;

import app.widget.adapter.base.grid.BaseGridAdapter;
import app.common.util.date.format.DateUtils;
import app.chat.room.media.AppUtils;
import app.util.ResourceUtils;

public final class VideoChatAdapter extends BaseGridAdapter {
    public VideoChatAdapter(int i, List data) {
        super(i, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        IncomeVideoChatBean.DatasBean datasBean = (IncomeVideoChatBean.DatasBean) obj;
        StringBuilder sb = new StringBuilder();
        // The title joins fixed text, the nickname and the formatted duration in that order.
        sb.append("与");
        sb.append(datasBean.getNickname());
        sb.append("视频 时长");
        String durationTime = datasBean.getDurationTime();
        // durationTime is a string parsed with Integer.parseInt; a null or non-numeric value
        // throws NumberFormatException. The parsed count goes to AppUtils.formatDuration.
        sb.append(AppUtils.formatDuration(Integer.parseInt(durationTime)));
        holder.setText(R.id.tvTitle, sb.toString());
        // createTime is treated as epoch milliseconds by java.util.Date; a null value throws
        // NullPointerException when longValue is called.
        holder.setText(R.id.tv_time, DateUtils.formatDate(new Date(datasBean.getCreateTime().longValue())));
        TextView tvAmount = (TextView) holder.getView(R.id.tv_coin);
        // An amount of 20 is shown as "+20".
        tvAmount.setText("+" + datasBean.getAmount());
        tvAmount.setTextColor(ResourceUtils.getColor(getContext(), R.color.main_color));
        ((ImageView) holder.getView(R.id.iv_reward_head)).setImageResource(R.drawable.icon_diamond);
    }
}
