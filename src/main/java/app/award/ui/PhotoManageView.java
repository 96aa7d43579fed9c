package app.award.ui;

import app.ui.base.PresenterView;
import com.spring.happy.bean.PhotoListBean;
import com.spring.happy.bean.PhotoListReleaseBean;
import com.spring.happy.bean.STSCertBean;

import java.util.List;

/**
 * Photo management view: release info, the photo list, page count, both empty states and the
 * upload credential.
 */
public interface PhotoManageView extends PresenterView {
    void clear();
    void showRelease(PhotoListReleaseBean.DatasBean photoRelease);
    void showPhotos(List<PhotoListBean.DatasBean> photos);
    /**
     * count is passed as given; no range is checked here.
     */
    void showPhotoPage(int count);
    void onPhotosEmpty();
    void showEmptyState();
    void showCert(STSCertBean.DatasBean bean);
}
