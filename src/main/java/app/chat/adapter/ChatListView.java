package app.chat.adapter;

import com.spring.happy.bean.LabelBean;

import java.util.List;

import app.ui.base.PresenterView;

/**
 * The chat settings screen (ChatCommentActivity) as ChatCommentPresenter's callbacks see it:
 * follow state, block toggle state and the report labels.
 */
public interface ChatListView extends PresenterView {
    void onFollowed();

    /**
     * StatusCallback stores the opposite of the real state here, because updateFollowButton flips
     * it before drawing.
     */
    void setFollowState(boolean followState);

    void updateFollowButton();

    void setUnchecked();

    void setChecked(boolean checked);

    void setLabels(List<? extends LabelBean.DatasBean> list);

    /**
     * Called instead of setLabels when the label list is null or empty.
     */
    void onEmpty();

    void setCheckedOn();

    void setCheckedOff();
}
