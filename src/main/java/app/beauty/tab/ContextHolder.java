package app.beauty.tab;

import android.content.Context;

import com.spring.happy.conversation.beauty.model.ItemInfo;
import com.spring.happy.conversation.beauty.model.TabInfo;

/**
 * The beauty panel's callback: it holds the panel's context and hears of each item chosen, after
 * the panel has applied it. The items here need nothing more.
 */
public class ContextHolder implements TabCallback {
    /**
     * context is kept but not used by this class.
     */
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    /**
     * This is empty because the panel has already applied the item before this call.
     */
    public void onItemSelected(TabInfo tabInfo, int tabIndex, ItemInfo itemInfo, int position) {
    }
}
