/*
 * Presenter that sends a chat request, choosing the call by the stored GENDER preference. On
 * success it notifies its GiftSelectListener view through onGiftClicked, and failures are ignored.
 */
package app.chat.adapter;

import app.ui.base.BaseObserver;
import app.ui.base.BasePresenter;
import com.spring.happy.bean.LiveApplyChatBean;

public class LiveApplyPresenter extends BasePresenter<GiftSelectListener> {
    public LiveApplyPresenter(GiftSelectListener view) {
        super(view);
    }

    public void requestChat(String liveid, String uid) {
        String userGender=  getPrefString("GENDER","");
        // When GENDER is "1", applyChat is sent with MID and anchorId fields; any other value,
        // including the default "", sends anchorApplyChat with the uid only.
        subscribe("1".equals(userGender) ? model.applyChat(app.net.client.RetrofitClient.fields("MID", liveid, "anchorId", uid)) : model.anchorApplyChat(uid),
                new BaseObserver(view) {
            @Override
            public void onSuccess(Object data) {
                LiveApplyChatBean bean = (LiveApplyChatBean) data;
                 LiveApplyPresenter.this.view.onGiftClicked();
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }
}
