/*
 * Click listener that reports one fixed list position to the owning TikTokAdapter's listener as a
 * follow click, and does nothing while that listener is null.
 */
package app.adapter;

import android.view.View;

public class ChatBridge implements View.OnClickListener {
    public final TikTokAdapter owner;
    public final int position;

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onFollowClick(position);
        }
    }

    public ChatBridge(TikTokAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
