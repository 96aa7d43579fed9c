/*
 * Binds one sign-in award record per cell. It shows the description, a creation time parsed from a
 * string of epoch milliseconds and formatted as a date, and the award with "+" in the main color.
 * It also loads a coin icon through ImageLoader with a placeholder. The GENDER preference is read
 * once, in the constructor, so a later change to it shows only in a new adapter.
 */
package app.award.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;
import com.spring.happy.bean.TaskAwardSignBean;

import java.util.Date;
import java.util.List;

import app.widget.adapter.base.grid.BaseGridAdapter;
import app.core.data.prefs.AppPrefs;
import app.util.ResourceUtils;
import app.image.loader.ImageLoader;
import app.image.loader.ImageRequest;
import runtime.internal.checks.NullChecks;
import support.core.content.ColorCompat;

// Daily sign records: description, creation timestamp, award amount,
// and the gold/diamond coin icon chosen by the stored gender.
public final class TaskAwardSignAdapter extends BaseGridAdapter {
    /**
     * Starts as "1" and is replaced in the constructor by the GENDER preference, whose default is
     * also "1".
     */
    public String gender = "1";

    public TaskAwardSignAdapter(int layoutId, List data) {
        super(layoutId, data);
        NullChecks.checkParameterIsNotNull(data, "data");
        String gender = AppPrefs.getInstance().prefs.getString("GENDER", "1");
        NullChecks.checkExpressionValueIsNotNull(gender, "getInstance().getString(Constant.KEY_GENDER, \"1\")");
        this.gender = gender;
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        TaskAwardSignBean.DatasBean item = (TaskAwardSignBean.DatasBean) data;
        NullChecks.checkParameterIsNotNull(holder, "holder");
        NullChecks.checkParameterIsNotNull(item, "item");
        // String.valueOf shows a null description as the text "null" instead of throwing.
        holder.setText(R.id.descTv, String.valueOf(item.getDesc()));
        String createTimeStr = item.getCreateTime();
        NullChecks.checkExpressionValueIsNotNull(createTimeStr, "item.createTime");
        // parseLong needs a plain decimal string: "123" parses, but an empty or non-numeric value
        // throws NumberFormatException and fails the bind.
        long createTime = Long.parseLong(createTimeStr);
        holder.setText(R.id.createTimeTv, ResourceUtils.formatDate(new Date(createTime)));
        TextView moneyTv = holder.getView(R.id.moneyTextView);
        moneyTv.setText(NullChecks.concat("+", item.getAward()));
        moneyTv.setTextColor(ColorCompat.getColor(this.getContext(), R.color.main_color));
        // The icon is jinbi_icon when gender equals "1" and zuanshi for any other value.
        ImageView coinIv = holder.getView(R.id.coinIv);
        ((ImageRequest) ImageLoader.with(this.getContext())
                .load(NullChecks.isEqual("1", this.gender) ? R.mipmap.jinbi_icon : R.mipmap.zuanshi)
                .placeholder(R.mipmap.ic_empty_placeholder)).into(coinIv);
    }
}
