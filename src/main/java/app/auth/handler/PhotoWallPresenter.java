package app.auth.handler;

import app.award.ui.PhotoManageView;
import app.ui.base.BasePresenter;

/**
 * Presenter of the photo wall; its requests are made by the screen, and their callbacks report to
 * the PhotoManageView.
 */
public class PhotoWallPresenter extends BasePresenter<PhotoManageView> {

    /**
     * This holds only the view; callbacks such as PhotoLoadCallback reach it through owner.view.
     */
    public PhotoWallPresenter(PhotoManageView view) {
        super(view);
    }
}
