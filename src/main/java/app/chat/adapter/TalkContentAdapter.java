/*
 * Grid adapter that binds each content entry of a talk repository to a cell by writing its content
 * text into a single text view.
 */
package app.chat.adapter;

import app.widget.adapter.base.grid.BaseGridAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;
import com.spring.happy.bean.TalkRepositoryBean;

import runtime.internal.checks.NullChecks;

import java.util.List;

public final class TalkContentAdapter extends BaseGridAdapter<TalkRepositoryBean.DatasBean.ContentArrayBean, BaseViewHolder> {
    /**
     * defaultIndex goes straight to BaseGridAdapter; the list is handed to super before its null
     * check runs, so the base constructor sees it first.
     */
    public TalkContentAdapter(int defaultIndex, List<TalkRepositoryBean.DatasBean.ContentArrayBean> mCheckItemList) {
        super(defaultIndex, mCheckItemList);
        NullChecks.checkNotNull(mCheckItemList, "data");
    }

    @Override
    public void convert(BaseViewHolder helper, TalkRepositoryBean.DatasBean.ContentArrayBean item) {
        NullChecks.checkNotNull(helper, "holder");
        NullChecks.checkNotNull(item, "item");
        // Only the content text is bound; no other field of the item reaches the cell.
        helper.setText(R.id.msg_list_item_tv1, item.getContent());
    }
}
