/*
 * Handles a tap on the report control by showing a bottom list popup of the activity's report
 * label names, or a toast when no labels are loaded yet. Fast repeated taps are dropped. The names
 * are copied into the activity's cachedIds in the same order as labelList. That same list is also
 * handed to ReportClickListener.
 */
package app.chat.adapter

import android.view.View
import app.common.util.toast.ToastUtils
import app.core.util.view.click.fast.ClickUtils
import app.popup.core.config.DialogConfig
import com.lxj.xpopup.impl.BottomListPopupView
import com.spring.happy.bean.LabelBean
import com.spring.happy.conversation.ChatCommentActivity

class ChatCommentReportClickListener(private val activity: ChatCommentActivity) :
    View.OnClickListener {

    override fun onClick(view: View) {
        if (ClickUtils.isFastClick()) {
            return
        }
        val labelList: List<LabelBean.DatasBean>? = activity.labelList
        if (labelList == null) {
            ToastUtils.show("暂无可举报类型，稍后重试")
        } else {
            // Clearing first stops names from piling up across taps, so item i in the popup always
            // matches labelList[i].
            activity.cachedIds.clear()
            for (label in labelList) {
                activity.cachedIds.add(label.name)
            }
            val items: Array<String> = activity.cachedIds.toTypedArray()
            val dialogConfig = DialogConfig()
            dialogConfig.cancelable = true
            val popupItemListener = ReportClickListener(activity, labelList)
            // Bottom list of label names: no title, no icons, nothing preselected
            val popupView = BottomListPopupView(activity, 0, 0)
            popupView.title = null
            popupView.data = items
            popupView.iconIds = null
            popupView.checkedPosition = -1
            popupView.selectListener = popupItemListener
            popupView.popupInfo = dialogConfig
            popupView.show()
        }
    }
}
