/*
 * Grid adapter that fills each visitor row with the nickname, the portrait and a line giving the
 * visit time followed by a fixed Chinese suffix text.
 */
package app.chat.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.R;
import com.spring.happy.bean.LatestVisitorBean;

import java.util.Date;
import java.util.List;

import app.image.loader.ImageLoader;
import app.image.loader.RequestBuilder;
import app.util.ResourceUtils;
import app.widget.adapter.base.grid.BaseGridAdapter;
import runtime.internal.checks.NullChecks;

public final class LatestVisitorAdapter extends BaseGridAdapter<LatestVisitorBean.DatasBean, BaseViewHolder> {
    public LatestVisitorAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        NullChecks.checkNotNullParameter(data, "data");
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, LatestVisitorBean.DatasBean datasBean) {
        NullChecks.checkNotNullParameter(baseViewHolder, "holder");
        NullChecks.checkNotNullParameter(datasBean, "item");
        baseViewHolder.setText(R.id.tv_nickname, datasBean.getNickname());
        RoundedImageView view = baseViewHolder.getView(R.id.iv_portrait);
        // Only a placeholder is set here, unlike the call-record rows, so no separate error image
        // is configured for a failed load.
        RequestBuilder placeholder = ImageLoader.with(getContext())
                .load(datasBean.getPhoto())
                .placeholder(R.drawable.moren_tuxiang);
        placeholder.into(view);
        // createTime arrives as a string of epoch milliseconds; a null value fails the check below
        // and a non-numeric one makes Long.parseLong throw NumberFormatException.
        String createTime = datasBean.getCreateTime();
        NullChecks.checkNotNullExpressionValue(createTime, "item.createTime");
        // appendSuffix joins the formatted date and the suffix into one label, with the date
        // first.
        baseViewHolder.setText(R.id.tv_visitor_time,
                NullChecks.appendSuffix(ResourceUtils.formatDate(new Date(Long.parseLong(createTime))), "查看了你的资料"));
    }
}
