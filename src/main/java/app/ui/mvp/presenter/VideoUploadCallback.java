package app.ui.mvp.presenter;

import android.text.TextUtils;

import com.spring.happy.userinfo.VideoShowListActivity;

import java.util.HashMap;

import app.auth.handler.ProfileUpdaterBridge;
import app.auth.handler.VideoShowHandler;
import app.award.ui.RequestCallback;
import app.common.util.toast.ToastUtils;
import app.storage.sdk.core.client.model.UploadProgress;

/**
 * Upload of a new video: its URL is kept in the screen's errorText. Whichever of the video and its
 * cover (CoverUploadCallback) comes in last releases the video with both URLs, and
 * VideoShowHandler adds the released video to the grid.
 */
public class VideoUploadCallback implements RequestCallback<Object, Object> {
    public final VideoShowListActivity activity;

    public VideoUploadCallback(VideoShowListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMsg) {
        fail(activity, errorMsg);
    }

    @Override
    public void onPayInfo(UploadProgress request, long current, long total) {
    }

    @Override
    public void load(Object request, String url) {
        // Stored before release; if the cover is not in yet, release returns and
        // CoverUploadCallback releases later.
        activity.errorText = url;
        release(activity);
    }

    /**
     * Releases the video once both URLs are in, then clears them for the next upload.
     */
    public static void release(VideoShowListActivity activity) {
        // The first upload to finish stops here and the second goes on. For example, the cover in
        // first leaves statusText set and errorText empty, so it returns; the video then fills
        // errorText and the release goes ahead.
        if (TextUtils.isEmpty(activity.statusText) || TextUtils.isEmpty(activity.errorText)) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("videoPath", activity.errorText);
        map.put("videoFirstPhotoUrl", activity.statusText);
        // Cleared before the request is sent, so a later call finds nothing and cannot release the
        // same video twice.
        activity.statusText = "";
        activity.errorText = "";
        // The screen's presenter must be a ProfileUpdaterBridge, or this cast throws
        // ClassCastException.
        ProfileUpdaterBridge presenter = (ProfileUpdaterBridge) activity.presenter;
        presenter.subscribe(presenter.userApi.releaseVideoShow(map), new VideoShowHandler(presenter, presenter.view));
    }

    /**
     * A failed upload drops what the other one brought, so the pair is uploaded again as a whole.
     */
    public static void fail(VideoShowListActivity activity, String errorMsg) {
        // Clears both URLs, so the upload that still succeeds afterwards finds its partner missing
        // and releases nothing.
        activity.statusText = "";
        activity.errorText = "";
        // Ends the screen's loading state, whichever of the two uploads failed.
        activity.hideLoading();
        // An empty or null message shows no toast.
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.show(errorMsg);
        }
    }
}
