/*
 * Turns a tap into a like event: each click calls the adapter listener's onLikeClick with the
 * position stored at construction, and does nothing while that listener is null.
 */
package app.adapter;

import android.view.View;

public class ItemActionClickListener implements View.OnClickListener {
    public final int position;
    public final TikTokAdapter adapter;

    public ItemActionClickListener(TikTokAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onLikeClick(position);
        }
    }
}
