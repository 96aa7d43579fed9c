/*
 * Submits a comment from a BottomCommentInputDialog. A blank entry only shows a toast, while real
 * text marks the dialog as posted, notifies its listener and closes it.
 */
package app.dialog.listener

import android.view.View
import android.widget.EditText
import app.common.util.toast.ToastUtils
import com.spring.happy.R
import com.spring.happy.dialog.BottomCommentInputDialog

class CommentSubmitListener(private val dialog: BottomCommentInputDialog) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val contentEdit = dialog
            .findViewById<EditText>(R.id.edit_content)!!
        val content = contentEdit.text.toString()
        val trimContent = content.trim()
        if (trimContent.isEmpty()) {
            ToastUtils.show("评论内容不能为空")
        } else {
            // The trimmed text is not passed to onReleaseClick, and posted is already true by the
            // time the listener runs and the dialog is dismissed.
            dialog.posted = true
            val listener: BottomCommentInputDialog.ReleaseClickListener? = dialog.listener
            listener?.onReleaseClick()
            dialog.dismiss()
        }

    }
}
