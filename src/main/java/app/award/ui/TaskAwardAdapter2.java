/*
 * Grid adapter for daily task award items, each bound with a title plus a reward suffix, a
 * formatted update time, a plus-prefixed award amount in the main color, and an icon chosen by
 * gender. The gender is read from preferences once when the adapter is built, so later changes are
 * seen only by a new adapter.
 */
package app.award.ui;

import android.widget.ImageView;
import android.widget.TextView;

import app.widget.adapter.base.grid.BaseGridAdapter;
import app.core.data.prefs.AppPrefs;
import app.image.loader.ImageLoader;
import app.image.loader.ImageRequest;
import app.common.util.date.format.DateUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;
import com.spring.happy.bean.TaskAwardDailyBean;
import support.core.content.ContextColors;

import java.util.Date;
import java.util.List;

/**
 * 每日任务奖励列表的适配器
 */
public final class TaskAwardAdapter2 extends BaseGridAdapter {
    public String gender = "1";

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        TaskAwardDailyBean.DatasBean bean = (TaskAwardDailyBean.DatasBean) item;
        holder.setText(R.id.tvTitle, bean.getTaskName() + " \u5956\u52b1");
        String updateTime = bean.getUpdateTime();
        // updateTime must be a numeric string of epoch milliseconds; a null or non-numeric value
        // makes parseLong throw and binding fails.
        long time = Long.parseLong(updateTime);
        holder.setText(R.id.tv_time, DateUtils.formatDate(new Date(time)));
        TextView coinView = (TextView) holder.getView(R.id.tv_coin);
        coinView.setText("+" + bean.getAward());
        coinView.setTextColor(ContextColors.getColor(getContext(), R.color.main_color));
        ImageView headView = (ImageView) holder.getView(R.id.iv_reward_head);
        // 头像按性别选择
        ((ImageRequest) ImageLoader.with(getContext())
                .load("1".equals(gender) ? R.drawable.icon_gold : R.drawable.icon_diamond)
                .placeholder(R.drawable.image_placeholder)).into(headView);
    }

    public TaskAwardAdapter2(int layoutResId, List data) {
        super(layoutResId, data);
        // Defaults to "1" when no gender is stored.
        String savedGender = AppPrefs.getInstance().prefs.getString("GENDER", "1");
        this.gender = savedGender;
    }
}
