/*
 * Binds task items into recycler rows. Each row loads the task image and shows the name,
 * description and award value. A completion flag picks either a go button or a done label. The
 * award tag icon depends on a gender value read once in the constructor, so every row shows the
 * same icon. A preference change made later is not seen by an adapter that already exists.
 */
package app.award.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;
import com.spring.happy.bean.TaskItemBean;

import java.util.List;

import app.common.utils.storage.SP;
import app.image.loader.ImageLoader;
import app.recycler.adapter.base.quick.BaseRecyclerAdapter;

/**
 * 任务中心适配器
 *
 */
public class TaskAwardAdapter extends BaseRecyclerAdapter<TaskItemBean, BaseViewHolder> {

    public String gender;

    public TaskAwardAdapter(int layoutResId, List<TaskItemBean> data) {
        super(layoutResId, data);
        // Defaults to "1" when no GENDER value is stored, which selects the gold icon.
        gender = SP.get().preferences.getString("GENDER", "1");
    }

    @Override
    public void convert(BaseViewHolder helper, TaskItemBean item) {

        ImageView icon = helper.getView(R.id.iv_task_icon);
        ImageLoader.with(getContext()).load(item.getTaskImgPath()).placeholder(R.drawable.image_placeholder).into(icon);

        helper.setText(R.id.tvTitle, item.getTaskName());
        helper.setText(R.id.tv_message, item.getTaskDesc());
        helper.setText(R.id.tv_award, item.getAwardV());

        LinearLayout btnExtend = helper.getView(R.id.ll_task_go);
        TextView tvDone = helper.getView(R.id.tv_task_done);

        // Only the exact string "0" counts as not completed; null, "1" or any other value shows
        // the done label.
        if ("0".equals(item.getCompleted())) {
            btnExtend.setVisibility(View.VISIBLE);
            tvDone.setVisibility(View.GONE);
        } else {
            btnExtend.setVisibility(View.GONE);
            tvDone.setVisibility(View.VISIBLE);
        }

        ImageView tag = helper.getView(R.id.iv_award_tag);
        if ("1".equals(gender)) {
            ImageLoader.with(getContext()).load(R.drawable.icon_gold).placeholder(R.drawable.image_placeholder).into(tag);
        } else {
            ImageLoader.with(getContext()).load(R.drawable.icon_diamond).placeholder(R.drawable.image_placeholder).into(tag);
        }

    }

}
