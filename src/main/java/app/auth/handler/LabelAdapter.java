/*
 * Grid adapter that binds each LabelBean.DatasBean to a TextView, filling its background with the
 * label's colour when checked or grey otherwise, and showing its name.
 */
package app.auth.handler;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;
import com.spring.happy.bean.LabelBean;

import java.util.List;

import app.widget.adapter.base.grid.BaseGridAdapter;

public class LabelAdapter extends BaseGridAdapter {
  public LabelAdapter(int layoutResId, List data) {
    super(layoutResId, data);
  }

  @Override
  public void convert(BaseViewHolder holder, Object item) {
    LabelBean.DatasBean labelEntity = (LabelBean.DatasBean) item;
    TextView tv = holder.getView(R.id.ks);
    // The view's background must be a GradientDrawable, or this cast throws ClassCastException.
    GradientDrawable drawable = (GradientDrawable) tv.getBackground();
    // A '#' is put in front of getColor(), so ff8800 becomes #ff8800; Color.parseColor throws
    // IllegalArgumentException on an invalid string.
    drawable.setColor(Color.parseColor(labelEntity.isChecked() ?
                                           new StringBuilder("#").append(labelEntity.getColor()).toString() : "#CCCCCC"));
    tv.setText(labelEntity.getName());
  }
}
