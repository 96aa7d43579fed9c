/*
 * View contract that a presenter calls to display a list of talk entries.
 */
package app.chat.adapter;

import app.ui.base.PresenterView;
import com.spring.happy.bean.TalkRepositoryBean;

import java.util.List;

public interface TalkListView extends PresenterView {
    void showTalks(List<? extends TalkRepositoryBean.DatasBean> talks);
}
