/*
 * Turns a tap into a share event: each click calls the adapter listener's onShareClick with the
 * position stored at construction, and does nothing while that listener is null.
 */
package app.adapter;

import android.view.View;

public class ShareClickListener implements View.OnClickListener{

    public final int position;
    public final TikTokAdapter adapter;

    public ShareClickListener(TikTokAdapter adapter,int position){
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onShareClick(position);
        }
    }
}
