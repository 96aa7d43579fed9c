/*
 * Loads one page of recommended anchors for a given label, logs the whole response, and hands the
 * anchor list to the LabelAnchorView.
 */
package app.misc.home.presenter.feed;

import com.google.gson.Gson;
import com.spring.happy.bean.RecommendAnchorsBean;

import java.util.HashMap;

import app.common.util.log.Logger;
import app.common.util.text.LogFormat;
import app.ui.base.BaseObserver;
import app.ui.base.BasePresenter;
import app.net.client.RetrofitClient;
import app.misc.home.presenter.LabelAnchorView;
import net.http.core.result.HttpResult;

public class RecommendPresenter extends BasePresenter<LabelAnchorView> {

  /**
   * Used as the log tag for the response dump.
   */
  public String tag = "MainPresenter";

  public RecommendPresenter(LabelAnchorView baseView) {
    super(baseView);
  }

  /**
   * 获取推荐主播列表
   */
  public void loadRecommendAnchors(int pageIndex, String visualizeLabel) {
    HashMap<String, String> params = new HashMap<>();
    // The page number is sent as a string, so page 2 goes out as "2".
    params.put("pageIndex", String.valueOf(pageIndex));
    params.put("visualizeLabel", visualizeLabel);

    HttpResult<RecommendAnchorsBean> httpResult =
        RetrofitClient.getInstance().createApi().getRecommendList(params);

    subscribe(httpResult, new BaseObserver<RecommendAnchorsBean>(view) {
      @Override public void onSuccess(RecommendAnchorsBean value) {
        // The whole response is serialized to JSON only so it can be written to the level-3 log.
        String data = new Gson().toJson(value);
        Logger.log(3, tag,
            LogFormat.format("getRecommendAnchors=", data));
        value.getStatus();
        // Loading is hidden before the anchors are shown.
        view.hideLoading();
        RecommendPresenter.this.view.showAnchors(value.getDatas());
      }

      @Override public void onFailure(int code, String msg) {
      }
    });
  }
}
