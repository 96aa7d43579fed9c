/*
 * Grid adapter for selectable labels. Each bound row shows the label's name and is styled as
 * selected or normal from the bean's checked flag.
 */
package app.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;
import com.spring.happy.bean.LabelBean;

import java.util.List;

import app.widget.adapter.base.grid.BaseGridAdapter;
import support.core.content.ContextColors;

public class LabelAdapter extends BaseGridAdapter {
    @Override
    public void convert(BaseViewHolder helper, Object item) {
        LabelBean.DatasBean project = (LabelBean.DatasBean) item;
        helper.setText(R.id.tv_label, project.getName());

        TextView tvLabel = (TextView) helper.getView(R.id.tv_label);
        // Both branches set the text color and the background, so a recycled row never keeps the
        // previous label's look.
        int bgId;
        if (project.isChecked()) {
            tvLabel.setTextColor(Color.WHITE);
            bgId = R.drawable.label_select;
        } else {
            tvLabel.setTextColor(ContextColors.getColor(getContext(), R.color.colorAccent));
            bgId = R.drawable.label_normal;
        }
        tvLabel.setBackgroundResource(bgId);
    }

    public LabelAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }
}
