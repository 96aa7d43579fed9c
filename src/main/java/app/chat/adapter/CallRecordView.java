package app.chat.adapter;

import com.spring.happy.bean.CallRecordBean;

import java.util.List;

import app.ui.base.PresenterView;

/**
 * The call record screen as CallRecordPresenter sees it: one page of records at a time.
 */
public interface CallRecordView extends PresenterView {
    /**
     * Receives one page of records; the wildcard accepts a list of any DatasBean subtype.
     */
    void showCallRecords(List<? extends CallRecordBean.DatasBean> data);
}
