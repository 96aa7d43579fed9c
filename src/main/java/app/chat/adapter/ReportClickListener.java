/*
 * Report callback for ChatCommentActivity that opens ReportActivity with the report type picked
 * from the given list, the report name and the other user's id.
 */
package app.chat.adapter;

import android.content.Intent;

import com.spring.happy.common.ReportActivity;
import com.spring.happy.conversation.ChatCommentActivity;

import app.adapter.dialog.PresenterView;
import runtime.internal.checks.NullChecks;

import java.io.Serializable;
import java.util.List;

public final class ReportClickListener implements PresenterView.ReportCallback {
    public final ChatCommentActivity activity;
    public final List reportTypes;

    public ReportClickListener(ChatCommentActivity chatCommentActivity, List list) {
        this.activity = chatCommentActivity;
        this.reportTypes = list;
    }

    @Override
    public final void onReport(int i, String str) {
        ChatCommentActivity chatCommentActivity = this.activity;
        List list = this.reportTypes;
        int i2 = ChatCommentActivity.DEFAULT_MODE;
        NullChecks.checkParameter(chatCommentActivity, "this$0");
        Intent intent = new Intent(chatCommentActivity, ReportActivity.class);
        // The index i selects from reportTypes, so the list must match the order of the choices
        // the callback reports; each entry must be Serializable or the cast throws
        // ClassCastException.
        Serializable serializable = (Serializable) list.get(i);
        intent.putExtra("report_type", serializable);
        intent.putExtra("reportName", str);
        intent.putExtra("otherID", chatCommentActivity.otherUserId);
        chatCommentActivity.startActivity(intent);
    }
}
