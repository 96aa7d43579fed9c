/*
 * Binds each income-from-chat record to a grid row. Each row shows a "chat with nickname" title,
 * the formatted creation time, a plus-signed amount in green and a fixed chat icon.
 */
package app.award.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;
import com.spring.happy.bean.IncomeChatBean;

import java.util.Date;
import java.util.List;

import app.widget.adapter.base.grid.BaseGridAdapter;
import app.util.ResourceUtils;
import support.core.content.ColorCompat;
import runtime.internal.checks.NullChecks;

public final class ChatListAdapter extends BaseGridAdapter<IncomeChatBean.DatasBean , BaseViewHolder> {
    public ChatListAdapter(int layoutResId, List<IncomeChatBean.DatasBean> data) {
        super(layoutResId, data);
        NullChecks.requireNotNull(data,"data");
    }

    @Override
    public void convert(BaseViewHolder holder, IncomeChatBean.DatasBean item) {
        NullChecks.requireNotNull(holder,"holder");
        NullChecks.requireNotNull(item,"item");
        holder.setText(R.id.tv_data,"与" + item.getNickname() + "聊天");
        final String createTime = item.getCreateTime();
        // createTime must be a non-empty string of decimal digits, read as milliseconds since the
        // epoch by Date. Long.parseLong throws NumberFormatException on anything else, so one
        // malformed record fails the bind.
        NullChecks.requireNotEmpty(createTime,"item.createTime");
        final long createTimestamp = Long.parseLong(createTime);
        holder.setText(R.id.tv_time,ResourceUtils.formatDate(new Date(createTimestamp)));
        final TextView tvMemo = holder.getView(R.id.tv_memo);
        // Every row gets the same green colour and chat icon, whatever the amount.
        tvMemo.setText(NullChecks.formatAmount("+",item.getAmount()));
        tvMemo.setTextColor(ColorCompat.getColor(getContext(), R.color.colorGreen));
        ImageView ivLogo = holder.getView(R.id.iv_logo);
        ivLogo.setImageResource(R.drawable.ic_lq_chat);
    }
}
