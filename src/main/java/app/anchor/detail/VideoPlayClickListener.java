/*
 * Launches VideoPlayActivity with the video URL and position fixed at construction. It also passes
 * the host's otherId, which is read at click time.
 */
package app.anchor.detail;

import android.content.Intent;

import com.spring.happy.anchor.PersonalDetailActivity;
import com.spring.happy.common.VideoPlayActivity;

/**
 * Click listener that opens the video player for a selected video cell.
 */
public final class VideoPlayClickListener implements android.view.View.OnClickListener {
    public final PersonalDetailActivity host;
    public final String videoUrl;
    public final int position;

    public VideoPlayClickListener(PersonalDetailActivity host, String videoUrl, int position) {
        this.host = host;
        this.videoUrl = videoUrl;
        this.position = position;
    }

    @Override
    public final void onClick(android.view.View it) {
        PersonalDetailActivity activity = host;
        String videoPath = videoUrl;
        int pos = position;
        Intent intent = new Intent(activity, VideoPlayActivity.class);
        // The extras use the keys "video_url", "currentIndex" and "otherId", and VideoPlayActivity
        // must read them under these same names. The URL is passed without a null check.
        intent.putExtra("video_url", videoPath);
        intent.putExtra("currentIndex", pos);
        intent.putExtra("otherId", activity.otherId);
        activity.startActivity(intent);
    }
}
