/*
 * Presenter bound to a VideoView2 that adds nothing beyond the base constructor.
 */
package app.auth.handler;

import app.ui.base.BasePresenter;
import app.award.ui.VideoView2;

public class ProfileUpdaterBridge extends BasePresenter<VideoView2> {


    public ProfileUpdaterBridge(VideoView2 view) {
        super(view);
    }
}
