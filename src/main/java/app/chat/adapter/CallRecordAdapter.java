/*
 * Grid adapter that binds each call-record entry to one row, showing the avatar image, the
 * nickname and the formatted creation time, all read from the item passed to convert.
 */
package app.chat.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.R;
import com.spring.happy.bean.CallRecordBean;

import java.util.Date;
import java.util.List;

import app.image.loader.ImageLoader;
import app.util.ResourceUtils;
import app.widget.adapter.base.grid.BaseGridAdapter;
import runtime.internal.checks.NullChecks;

public final class CallRecordAdapter extends BaseGridAdapter<CallRecordBean.DatasBean, BaseViewHolder> {
    public CallRecordAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        NullChecks.checkNotNullParameter(data, "data");
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CallRecordBean.DatasBean datasBean) {
        NullChecks.checkNotNullParameter(baseViewHolder, "holder");
        NullChecks.checkNotNullParameter(datasBean, "item");
        RoundedImageView view = baseViewHolder.getView(R.id.userIcon);
        // The same default portrait serves as the placeholder while loading and as the error image
        // if loading fails.
        ImageLoader.with(getContext()).load(datasBean.getPhoto())
                .placeholder(R.drawable.moren_tuxiang)
                .error(R.drawable.moren_tuxiang)
                .into(view);
        // String.valueOf turns a null nickname into the text "null" rather than throwing.
        baseViewHolder.setText(R.id.tv_name, String.valueOf(datasBean.getNickname()));
        // createTime is a Long of epoch milliseconds; calling longValue on a null value throws
        // NullPointerException before any formatting.
        baseViewHolder.setText(R.id.tv_time,
                ResourceUtils.formatDate(new Date(datasBean.getCreateTime().longValue())));
    }
}
