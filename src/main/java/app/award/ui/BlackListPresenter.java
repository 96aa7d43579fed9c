/*
 * Requests one page of the block list for a member and hands the returned entries to the view;
 * this override adds no handling on failure.
 */
package app.award.ui;

import com.spring.happy.bean.BlackListBean;

import java.util.HashMap;
import java.util.Objects;

import app.ui.base.BaseObserver;
import app.ui.base.BasePresenter;
import app.net.client.RetrofitClient;

public class BlackListPresenter extends BasePresenter<BlackListCallback> {

    public BlackListPresenter(BlackListCallback blackListView) {
        super(blackListView);
    }

    //加载黑名单列表
    public void loadBlackList (String MID,String pagIndex){
        HashMap<String, String> map = null;
        // Throws NullPointerException if the base presenter's model is unset, even though the
        // request below goes through the Retrofit client rather than the model.
        Objects.requireNonNull(model);
        map = new HashMap<>();
        map.put("MID",MID);
        map.put("pageIndex",pagIndex);
        // The request goes out with the keys MID and pageIndex.
        subscribe(RetrofitClient.getInstance().createApi().getBlackList(map), new BaseObserver(view) {
            @Override
            public void onSuccess(Object data) {
                BlackListBean r = (BlackListBean)data;
                BlackListPresenter.this.view.showBlackList(r.getDatas());
            }

            // Nothing happens here on failure, so showBlackList is not called and the view keeps
            // what it already shows.
            @Override
            public void onFailure(int errorcode, String msg) {
            }
        });
    }

}
