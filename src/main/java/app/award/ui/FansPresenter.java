/*
 * Loads pages of the fans list and sends follow requests, passing each outcome to the FansView.
 * loadFans builds its request through the Retrofit client's API object, while submitRequest goes
 * through the presenter's model. Both hand subscribe a BaseObserver built on the same view.
 */
package app.award.ui;

import com.spring.happy.bean.CommonBean;
import com.spring.happy.bean.FansBean;

import java.util.HashMap;
import java.util.Objects;

import app.ui.base.BaseObserver;
import app.ui.base.BasePresenter;
import app.net.client.RetrofitClient;

public class FansPresenter extends BasePresenter<FansView> {

    public FansPresenter(FansView fansView) {
        super(fansView);
    }

    // 팬 목록을 불러와 화면에 표시합니다.
    public void loadFans(String mid, String pageIndex, String type) {
        HashMap<String, String> map = null;
        // Throws if the model is unset even though this request does not use it; submitRequest
        // below does use it.
        Objects.requireNonNull(model);
        map = new HashMap<>();
        map.put("MID", mid);
        map.put("pageIndex", pageIndex);
        map.put("type", type);
        // The parameters are sent under the keys MID, pageIndex and type.
        subscribe(RetrofitClient.getInstance().createApi().getFavoriteList(map), new BaseObserver(view) {

            @Override
            public void onSuccess(Object data) {
                FansBean fansBean = (FansBean) data;
                // The data list goes straight to the view; a failed request reaches it through
                // showError.
                FansPresenter.this.view.showFans(fansBean.getDatas());
            }

            // This override does nothing on failure, so showFans is not called for a failed page.
            @Override
            public void onFailure(int errorcode, String msg) {
            }
        });

    }

    public void submitRequest(String mid, String vid) {
        // The fields are passed as alternating names and values, so mid goes under memberId and
        // vid under type.
        subscribe(model.favoriteSet(RetrofitClient.fields("memberId", mid, "type", vid)), new BaseObserver(view) {

            @Override
            public void onSuccess(Object data) {
                // The response is cast but not read, so success alone triggers onFollowSuccess.
                CommonBean commonBean = (CommonBean) data;
                // onFollowSuccess는 팔로우 결과를 화면에 반영합니다.
                FansPresenter.this.view.onFollowSuccess();
            }

            @Override
            public void onFailure(int errorcode, String msg) {
                FansPresenter.this.view.onFollowFailed();
            }
        });
    }


}
