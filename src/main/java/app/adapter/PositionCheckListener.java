/*
 * Click listener bound to one list position that forwards taps to the owning TikTokAdapter's
 * listener as an avatar click, and ignores them while no listener is set.
 */
package app.adapter;

import android.view.View;

public class PositionCheckListener implements View.OnClickListener {
    public final TikTokAdapter owner;
    public final int position;

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onAvatarClick(position);
        }
    }

    public PositionCheckListener(TikTokAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
