/*
 * Bridges the label picker's result to the profile editor. It maps labelType to the matching
 * TextView on the activity, then forwards the pick, the type and the label list this listener was
 * built with. A type outside the five handled ones is dropped.
 */
package app.auth.handler;

import android.widget.TextView;

import com.spring.happy.bean.LabelBean;
import com.spring.happy.userinfo.UserInfoEditActivity;

import java.util.List;

import app.pay.image.PayResultCallback;

/**
 * Picker result for one label type of the profile editor: the picked position and name go to
 * UserInfoEditActivity.onLabelSelected with the row that shows that type.
 */
public class LabelSelectListener implements PayResultCallback {
    public final UserInfoEditActivity activity;
    public final String labelType;
    public final List<LabelBean.DatasBean> labels;

    public LabelSelectListener(UserInfoEditActivity activity, String labelType, List<LabelBean.DatasBean> labels) {
        this.activity = activity;
        this.labelType = labelType;
        this.labels = labels;
    }

    @Override
    public void onPayResult(String position, String name) {
        // The target view is read from the activity when the pick arrives, not when the listener
        // is built.
        TextView target;
        switch (labelType) {
            case "education":
                target = activity.educationText;
                break;
            case "maritalStatus":
                target = activity.maritalStatusText;
                break;
            case "occupation":
                target = activity.occupationText;
                break;
            case "income":
                target = activity.incomeText;
                break;
            case "housing":
                target = activity.housingText;
                break;
            // An unknown type returns before onLabelSelected is called, so no row is updated.
            default:
                return;
        }
        UserInfoEditActivity.onLabelSelected(activity, position, name, labelType, target, labels);
    }
}
