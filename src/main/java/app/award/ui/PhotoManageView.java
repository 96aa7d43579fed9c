package app.award.ui;

import app.ui.base.PresenterView;
import com.spring.happy.bean.PhotoListBean;
import com.spring.happy.bean.PhotoListReleaseBean;
import com.spring.happy.bean.STSCertBean;

import java.util.List;

/**
 * Photo management view: release info, the photo list, a deleted photo, failed requests and the
 * upload credential.
 */
public interface PhotoManageView extends PresenterView {
    void onRefreshDone();
    void showRelease(PhotoListReleaseBean.DatasBean photoRelease);
    void onPhotosLoaded(List<PhotoListBean.DatasBean> photos);
    /**
     * count is passed as given; no range is checked here.
     */
    void removePhoto(int count);
    void onEmptyList();
    void onLoadFailed();
    void onStsCertReceived(STSCertBean.DatasBean bean);
}
