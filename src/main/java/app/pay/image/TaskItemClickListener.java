/*
 * Sends a tapped task item to the screen or main tab for that task. The item's task code, read
 * from the adapter data at the tapped position, selects either an activity to start or a main tab
 * index to switch to. Navigation goes through the item view's click listener, which must be a
 * TaskActivity. Codes that match no case do nothing.
 */
package app.pay.image;

import android.view.View;

import com.spring.happy.common.TaskActivity;
import com.spring.happy.userinfo.AuthBeautyActivity;
import com.spring.happy.userinfo.AuthRealActivity;
import com.spring.happy.userinfo.PhotoWallActivity;
import com.spring.happy.userinfo.UserInfoEditActivity;
import com.spring.happy.userinfo.VideoShowListActivity;
import com.spring.happy.widget.TaskItemView;

import app.adapter.library.quick.base.BaseItemAdapter;
import app.adapter.library.quick.base.listener.OnItemClickListener;

public class TaskItemClickListener implements OnItemClickListener {

    public final TaskItemView taskItemView;

    public TaskItemClickListener(TaskItemView taskItemView) {
        this.taskItemView = taskItemView;
    }

    @Override
    public void onItemClick(BaseItemAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // position must lie within the adapter's data list, or get throws
        // IndexOutOfBoundsException.
        String taskCode = taskItemView.adapter.data.get(position).getTaskCode();
        // Without a listener the tap is ignored.
        if(taskItemView.clickListener!=null){
            // A listener that is not a TaskActivity makes this cast throw ClassCastException.
            TaskActivity activity = (TaskActivity) taskItemView.clickListener;
            // A null task code makes this switch throw NullPointerException. An unlisted code
            // falls through every case and nothing happens.
            switch (taskCode){
                case "SupplementaryInfo":
                    activity.startActivityOfClass(UserInfoEditActivity.class);
                    break;
                case "uploadVideo":
                    activity.startActivityOfClass(VideoShowListActivity.class);
                    break;
                case "uploadPhoto":
                    activity.startActivityOfClass(PhotoWallActivity.class);
                    break;
                case "faceAuth":
                    activity.startActivityOfClass(AuthBeautyActivity.class);
                    break;
                case "realAuth":
                    activity.startActivityOfClass(AuthRealActivity.class);
                    break;
                case "inviteRegister":
                    // Invitation tasks go to main tab index 3.
                    activity.switchToMainTab(3);
                    break;
                case "videoChat":
                case "imChat":
                    // Both chat codes fall through to the same case and open tab index 2.
                    activity.switchToMainTab(2);
                    break;
                case "accost":
                case "receiveGift":
                case "commentator":
                    // Three codes share this case and switch to the first main tab, index 0.
                    activity.switchToMainTab(0);
                    break;

            }
        }
    }

}
