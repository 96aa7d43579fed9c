/*
 * Handles taps on a gift grid item. It stores the tapped position as the dialog's selectedIndex,
 * which the send button later uses to pick the gift. It then sets every gift's checked flag so
 * only the tapped one is checked, and refreshes the gift adapter.
 */
package app.dialog.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.adapter.base.grid.BaseGridAdapter;
import app.recycler.adapter.base.core.listener.OnItemClickListener;
import com.spring.happy.dialog.ChatSendGiftDialog;

public final class ChatSendGiftAdapterListener implements OnItemClickListener {

    public final ChatSendGiftDialog dialog;

    public ChatSendGiftAdapterListener(ChatSendGiftDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(BaseGridAdapter adapter, View view, int position) {
        ChatSendGiftDialog dialog = this.dialog;
        int i = ChatSendGiftDialog.DEFAULT_VALUE;

        dialog.selectedIndex = position;
        // count is the last valid index. For an empty list it is -1, and the loop below is
        // skipped. With 3 gifts and position 1, index 0 gets false, 1 gets true and 2 gets false,
        // and the loop stops at index 2.
        int count = dialog.gifts.size() - 1;
        boolean selected = false;

        // only the clicked gift stays checked
        if (count >= 0) {
            for (int index = 0; ; ++index) {
                selected = index == position;
                dialog.gifts.get(index).setChecked(selected);
                if (index == count) {
                    break;
                }
            }
        }

        RecyclerView.Adapter<?> giftAdapter = dialog.giftAdapter;
        if (giftAdapter != null) {
            // Refreshes every row, since any row's checked state may have changed; a null adapter
            // skips the refresh.
            giftAdapter.notifyDataSetChanged();
        }
    }
}
