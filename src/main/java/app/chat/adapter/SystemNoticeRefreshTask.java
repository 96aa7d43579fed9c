package app.chat.adapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.spring.happy.conversation.SystemNoticeActivity;

import runtime.internal.checks.NullChecks;

/**
 * Runnable that ends a pending refresh on the system notice screen.
 */
public final class SystemNoticeRefreshTask implements Runnable {

    public final SystemNoticeActivity activity;

    public SystemNoticeRefreshTask(SystemNoticeActivity systemNoticeActivity) {
        this.activity = systemNoticeActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SystemNoticeActivity this$0 = this.activity;
        int i = SystemNoticeActivity.ZERO;
        NullChecks.checkNotNull(this$0, "this$0");
        SmartRefreshLayout smartRefreshLayout = this$0.refreshLayout;
        NullChecks.checkNotNull(smartRefreshLayout);
        // The layout is queried first so the finishing call runs only when that check is true.
        if (smartRefreshLayout.isRefreshing()) {
            SmartRefreshLayout smartRefreshLayout2 = this$0.refreshLayout;
            NullChecks.checkNotNull(smartRefreshLayout2);
            smartRefreshLayout2.finishRefresh();
        }
    }
}
