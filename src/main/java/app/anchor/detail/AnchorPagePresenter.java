/*
 * Loads the data for the anchor detail screen and passes each result to the PersonalDetailView.
 * Each public method sends one request through subscribe, with an anonymous BaseObserver that
 * casts the response to its bean and calls one view method. The requests do not depend on each
 * other and share no state beyond the view. Most requests go through apiModel with parameters
 * built by RetrofitClient.fields, but the gift list goes through RetrofitManager's API with a
 * hand-built map.
 */
package app.anchor.detail;

import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.AnchorGiftReceivedBean;
import com.spring.happy.bean.BlackHasBean;
import com.spring.happy.bean.CommonBean;
import com.spring.happy.bean.LiveApplyChatBean;

import java.util.HashMap;
import java.util.List;

import app.ui.base.BaseObserver;
import app.ui.base.BasePresenter;
import app.ui.net.RetrofitManager;

/**
 * 美女详情页面的Presenter，主要用来加载美女详情的数据
 */
public class AnchorPagePresenter extends BasePresenter<PersonalDetailView> {


    public AnchorPagePresenter(PersonalDetailView v) {
        super(v);
    }

    /**
     * Sends memberId=authorId and MID=userId to getBlackHas. Voice is enabled only when the nested
     * data is exactly the string "1". Any other value, including null, disables it, because
     * "1".equals does not throw on null.
     */
    public void checkVoiceEnabled(String authorId, String userId) {
        subscribe(apiModel.getBlackHas(app.net.client.RetrofitClient.fields("memberId", authorId, "MID", userId)), new BaseObserver(view) {
            @Override
            public void onSuccess(Object o) {
                BlackHasBean blackHasBean = (BlackHasBean) o;
                if("1".equals(blackHasBean.getDatas().getData())) {
                    AnchorPagePresenter.this.view.setVoiceEnabled(true);
                } else {
                    AnchorPagePresenter.this.view.setVoiceEnabled(false);
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {
                
            }
        });
    }

    /**
     * Queries checkOnline for anchorId and reports the follow state as true only when datas equals
     * "1". Any other value sets it to false.
     */
    public void checkFollowState(String anchorId) {
        subscribe(apiModel.checkOnline(app.net.client.RetrofitClient.fields("memberId", anchorId)), new BaseObserver(view) {
            @Override
            public void onSuccess(Object o) {
                
                CommonBean commonBean = (CommonBean) o;
                if("1".equals(commonBean.getDatas())){
                    AnchorPagePresenter.this.view.setFollowState(true);
                } else {
                    AnchorPagePresenter.this.view.setFollowState(false);
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {
                
            }
        });
    }


    // 加载详情信息的网络请求
    public void loadAnchorDetail(String anchorId) {
        // Only the inner DatasBean reaches the view, not the outer response bean.
        subscribe(apiModel.getMemberDetail(app.net.client.RetrofitClient.fields("memberId", anchorId)), new BaseObserver(view) {


            @Override
            public void onSuccess(Object o) {
                AnchorDetailBean anchorDetailBean = (AnchorDetailBean) o;
                AnchorDetailBean.DatasBean datasBean = anchorDetailBean.getDatas();
                AnchorPagePresenter.this.view.showAnchorDetail(datasBean);
            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {
                
            }
        });
    }


    // 申请聊天
    public void loadChatStatus(String anchorId, String gender) {
        // Chooses the endpoint from the stored GENDER preference, which defaults to "1" when
        // unset. With "1" it calls applyChat with both anchorId and gender. With any other value
        // it calls anchorApplyChat with gender alone, and anchorId goes unused.
        subscribe("1".equals(getPrefString("GENDER", "1"))
                        ? apiModel.applyChat(app.net.client.RetrofitClient.fields("anchorId", anchorId, "gender", gender))
                        : apiModel.anchorApplyChat(gender),
                new BaseObserver(view) {

            @Override
            public void onSuccess(Object o) {
                LiveApplyChatBean liveApplyChatBean = (LiveApplyChatBean) o;
                // The response fields are never read, so a successful reply only hides the
                // progress indicator.
                AnchorPagePresenter.this.view.hideProgress();
            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {
                
            }
        });
    }

    /**
     * pageIndex is sent as the caller's string, unchanged, and each call fetches one page.
     */
    public void loadGiftList(String anchorId, String pageIndex){
        HashMap<String, String> map = new HashMap<>();
        map.put("anchorId", anchorId);
        map.put("pageIndex", pageIndex);
        subscribe(RetrofitManager.getInstance().getApi().getGiftLogReceivedByPage(map), new BaseObserver(view) {
            @Override
            public void onSuccess(Object t) {
                // The page's list goes to the view exactly as received.
                List<AnchorGiftReceivedBean.DatasBean> datasList = ((AnchorGiftReceivedBean) t).getDatas();
                AnchorPagePresenter.this.view.showGiftList(datasList);
            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {

            }
        });
    }
}
