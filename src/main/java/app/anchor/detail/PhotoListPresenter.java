/*
 * Fetches a photo list using the caller's query map. On success it passes the datas to the view,
 * and on any failure it calls onPhotosEmpty instead.
 */
package app.anchor.detail;

import com.spring.happy.bean.PhotoListBean;

import java.util.Map;

import app.award.ui.PhotoListView;
import app.ui.base.BaseObserver;
import app.ui.base.BasePresenter;
import app.ui.net.RetrofitManager;

public class PhotoListPresenter extends BasePresenter<PhotoListView> {
    public PhotoListPresenter(PhotoListView v) {
        super(v);
    }

    public void loadPhotos(Map<String, String> maps) {
        // The map is handed to the API unchanged, so the caller supplies every query parameter.
        subscribe(RetrofitManager.getInstance().getApi().getPhotoList(maps), new BaseObserver(view) {

            @Override
            public void onSuccess(Object o) {
                PhotoListBean bean = (PhotoListBean) o;
                PhotoListPresenter.this.view.showPhotos(bean.getDatas());
            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {
                // Failures of every kind end in the same empty-state call, and statusCode and
                // errorMessage are ignored.
                PhotoListPresenter.this.view.onPhotosEmpty();
            }


        });
    }
}
