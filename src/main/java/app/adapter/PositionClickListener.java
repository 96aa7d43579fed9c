/*
 * Click listener bound to one list position that forwards taps to the owning TikTokAdapter's
 * listener as a favorite click, and ignores them while no listener is set.
 */
package app.adapter;

import android.view.View;

public class PositionClickListener implements View.OnClickListener {
    public final TikTokAdapter owner;
    public final int position;

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onFavoriteClick(position);
        }
    }

    public PositionClickListener(TikTokAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
