/*
 * One callback that delivers a list of chat people along with a boolean named length.
 */
package app.misc.home.presenter;

import com.spring.happy.bean.ChatPeopleBean;

import java.util.List;

import app.misc.home.base.BaseView;

public interface ChatPeopleView extends BaseView{

    void showChatPeople(List<ChatPeopleBean.DatasBean> datas, boolean length);

}
