/*
 * Runnable that ends the system notice activity's pull-to-refresh.
 */
package app.chat.adapter;

import com.spring.happy.conversation.SystemNoticeActivity;

import runtime.internal.checks.NullChecks;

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
        // finishRefresh is called only while isRefreshing is true, so running this after the
        // refresh has already ended does nothing.
        if (this$0.refreshLayout.isRefreshing()) {
            this$0.refreshLayout.finishRefresh();
        }
    }
}
