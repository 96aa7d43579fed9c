package app.ui.mvp.presenter;

import com.spring.happy.userinfo.VideoShowListActivity;

import app.award.ui.RequestCallback;
import app.storage.sdk.core.client.model.UploadProgress;

/**
 * Upload of a new video's cover (its first frame): the cover's URL is kept in the screen's
 * statusText, and the video is released once its own upload is in too.
 */
public class CoverUploadCallback implements RequestCallback<Object, Object> {
    public final VideoShowListActivity activity;

    public CoverUploadCallback(VideoShowListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMsg) {
        // Any failure clears both URLs, so half a pair is never released.
        VideoUploadCallback.fail(activity, errorMsg);
    }

    @Override
    public void onPayInfo(UploadProgress request, long current, long total) {
    }

    @Override
    public void load(Object request, String url) {
        // Stored before release, which needs both URLs; if the video is not in yet, release
        // returns and the video's own callback releases later.
        activity.statusText = url;
        VideoUploadCallback.release(activity);
    }
}
