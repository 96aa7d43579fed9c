/*
 * Item-click handler that copies the content of the clicked ContentArrayBean entry into the shared
 * static ChatInputFragment.inputEdit and puts the cursor at its end.
 */
package app.chat.adapter;

import android.view.View;

import com.spring.happy.bean.TalkRepositoryBean;

import app.chat.input.ChatInputFragment;
import app.widget.adapter.base.grid.BaseGridAdapter;
import app.recycler.adapter.base.core.listener.OnItemClickListener;
import runtime.internal.checks.NullChecks;

import java.util.List;

public final class TalkContentBinder implements OnItemClickListener {
    public final List items;

    public TalkContentBinder(List list) {
        this.items = list;
    }

    @Override
    public final void onItemClick(BaseGridAdapter baseGridAdapter, View view, int i) {
        List list = this.items;
        int i2 = 0;
        NullChecks.checkParameter(list, "$data");
        NullChecks.checkParameter(baseGridAdapter, "adapter");
        NullChecks.checkParameter(view, "view");
        // Position i indexes the captured items list, whose entries must be ContentArrayBean;
        // getContent must not return null, since its length sets the cursor.
        String content = ((TalkRepositoryBean.DatasBean.ContentArrayBean) list.get(i)).getContent();
        ChatInputFragment.inputEdit.setText(content);
        ChatInputFragment.inputEdit.setSelection(content.length());
    }
}
