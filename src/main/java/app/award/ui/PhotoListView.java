/*
 * View contract for a photo list: it either shows the photo data or shows the empty state.
 */
package app.award.ui;

import app.ui.base.PresenterView;
import com.spring.happy.bean.PhotoListBean;

import java.util.List;

public interface PhotoListView extends PresenterView {
    void showPhotos(List<PhotoListBean.DatasBean> photos);

    void onPhotosEmpty();
}
