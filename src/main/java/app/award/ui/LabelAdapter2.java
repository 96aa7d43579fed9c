/*
 * Supplies label items to an AdapterView and reuses rows through a holder stored in each row's
 * tag. Each row's text view is made a 90 dp square. Its position modulo 4 sets whether it is
 * pinned left or right and which of four backgrounds it gets. The item's checked flag picks
 * between two background sets. A tap reports the row position to an optional listener.
 */
package app.award.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.spring.happy.R;
import com.spring.happy.bean.LabelBean;

import java.util.List;

import app.core.util.ui.screen.display.DisplayUtils;

public class LabelAdapter2 extends BaseAdapter {

    public List<LabelBean.DatasBean> labels;
    public LayoutInflater inflater;
    /**
     * Pixel size from 90 dp, computed once in the constructor and used for both width and height.
     */
    public int itemSize;
    /**
     * Public and set directly; while it is null, taps are ignored.
     */
    public OnLabelClickListener listener;

    public interface OnLabelClickListener {
        void onLabelClick(int position);
    }

    public LabelAdapter2(Context context, List<LabelBean.DatasBean> stars) {
        this.labels = stars;
        this.inflater = LayoutInflater.from(context);
        this.itemSize = DisplayUtils.dp2px(context, 90);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return labels == null ? 0 : labels.size();
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the items
        // themselves.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LabelViewHolder viewHolder;
        // A null convertView gets a freshly inflated row and holder. Otherwise the holder saved in
        // the tag is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_label, null);
            viewHolder = new LabelViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (LabelViewHolder) convertView.getTag();
        }
        // Sets the side and background index. Positions 0, 4, 8 pin right with background 01.
        // Positions 1, 5 pin left with 02. Position 2 or 6 pins right with 03. Position 3 or 7
        // pins left with 04.
        int rem = position % 4;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.titleView.getLayoutParams();
        layoutParams.width = layoutParams.height = itemSize;
        // Clears the side left by an earlier bind before this position's side is applied.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        // Checked items use the star_bg_nor drawables, and unchecked items use star_bg_sel.
        if (labels.get(position).isChecked()) {
            switch (rem) {
                case 0:
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    viewHolder.titleView.setBackgroundResource(R.drawable.star_bg_nor_01);
                    break;
                case 1:
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    viewHolder.titleView.setBackgroundResource(R.drawable.star_bg_nor_02);
                    break;
                case 2:
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    viewHolder.titleView.setBackgroundResource(R.drawable.star_bg_nor_03);
                    break;
                case 3:
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    viewHolder.titleView.setBackgroundResource(R.drawable.star_bg_nor_04);
                    break;
            }
        } else {
            switch (rem) {
                case 0:
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    viewHolder.titleView.setBackgroundResource(R.drawable.star_bg_sel_01);
                    break;
                case 1:
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    viewHolder.titleView.setBackgroundResource(R.drawable.star_bg_sel_02);
                    break;
                case 2:
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    viewHolder.titleView.setBackgroundResource(R.drawable.star_bg_sel_03);
                    break;
                case 3:
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    viewHolder.titleView.setBackgroundResource(R.drawable.star_bg_sel_04);
                    break;
            }
        }
        viewHolder.titleView.setText(labels.get(position).getName());
        // A new listener is set on each bind, so a recycled row reports the position it was last
        // bound to.
        viewHolder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLabelClick(position);
                }
            }
        });
        return convertView;
    }

    public class LabelViewHolder {

        public TextView titleView;

        public LabelViewHolder(View itemView) {
            titleView = itemView.findViewById(R.id.item_top_title);
        }
    }
}
