/*
 * Handles a choice from a selection popup by opening ReportActivity for the label the user picked.
 */
package app.anchor.detail;

import android.content.Intent;

import com.spring.happy.anchor.PersonalDetailActivity;
import com.spring.happy.bean.LabelBean;
import com.spring.happy.common.ReportActivity;

import java.util.List;

import com.lxj.xpopup.interfaces.OnSelectListener;

public final class BaseActivity implements OnSelectListener {
    public final List list;
    public final PersonalDetailActivity activity;

    public BaseActivity(PersonalDetailActivity personalDetailActivity, List list) {
        this.activity = personalDetailActivity;
        this.list = list;
    }

    @Override
    public final void onSelect(int i, String str) {
        PersonalDetailActivity personalDetailActivity = this.activity;
        List data = this.list;
        Intent intent = new Intent(personalDetailActivity, ReportActivity.class);
        // i must be a valid index into list, and every element must be a LabelBean.DatasBean.
        // report_type carries that label's id, reportName carries the text that was shown, and
        // otherID carries the activity's otherId.
        intent.putExtra("report_type", ((LabelBean.DatasBean) data.get(i)).getId());
        intent.putExtra("reportName", str);
        intent.putExtra("otherID", personalDetailActivity.otherId);
        personalDetailActivity.startActivity(intent);
    }
}
