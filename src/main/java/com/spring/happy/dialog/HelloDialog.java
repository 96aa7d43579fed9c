/*
 * Shows a centered popup that lists greeted members as cards and collects their ids back into the
 * main screen. The layout is not fixed: the constructor or setLayoutID stores an id that
 * getImplLayoutId returns, and the popup width is capped at 95 percent of the screen. When a
 * listener is set, onCreate treats it as the main screen's callback object and reads the member
 * list from that screen. It inflates one card per member into the avatar container of the dialog
 * the screen holds, then joins the member ids with commas into the screen's memberIds. Finally,
 * dismissTask is posted to a main-thread Handler for 15 seconds later, and the confirm text and
 * close image each get a click listener holding this dialog.
 */
package com.spring.happy.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.lxj.xpopup.core.CenterPopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.MainActivity;
import com.spring.happy.MainActivity$3;
import com.spring.happy.R;
import com.spring.happy.bean.HelloBean;

import java.util.List;
import java.util.Objects;
import java.util.Timer;

import app.image.loader.ImageLoader;
import app.dialog.listener.HelloClickListener;
import app.dialog.listener.HelloDismissRunnable;
import app.dialog.listener.HelloPopupClickListener;
import app.core.util.ui.screen.display.DisplayUtils;

public final class HelloDialog extends CenterPopupView {
    public static final int ZERO_VALUE = 0;

    public FlexboxLayout avatarContainer;

    public TextView confirmText;

    public HelloDialog.SayHelloListener listener;

    public Handler handler;

    public Runnable dismissTask;

    public int layoutID;

    @Override
    public int getMaxWidth() {
        // Example: a 1080-pixel-wide screen gives 1080 * 0.95 = 1026, truncated to int.
        return (int) (DisplayUtils.getScreenWidth(this.getContext()) * 0.95);
    }

    @Override
    public int getImplLayoutId() {
        // Returns whatever layoutID holds at the moment the popup asks for its content layout.
        return this.layoutID;
    }

    public final int getLayoutID() {
        return this.layoutID;
    }


    public final void setLayoutID(int layoutID) {
        this.layoutID = layoutID;
    }

    public final void setOnSayHelloListener(SayHelloListener l) {
        this.listener = l;
    }

    @Override
    public void onCreate() {
        this.avatarContainer = (FlexboxLayout) this.findViewById(R.id.avatar_container);
        this.confirmText = (TextView) this.findViewById(R.id.action_view);
        ImageView closeImage = (ImageView) this.findViewById(R.id.close_image);
        // There is no null check here, so the layout chosen by layoutID must contain close_image
        // or this line throws NullPointerException.
        closeImage.setOnClickListener(new HelloPopupClickListener(this));

        if (this.listener != null) {
            // The listener must be a MainActivity$3. Its this$0 field is the screen whose
            // helloList, helloDialog and memberIds are used below.
            MainActivity activity = ((MainActivity$3) this.listener).this$0;

            List<HelloBean.DatasBean> data = activity.helloList;

            StringBuilder ids = new StringBuilder();

            for (int index = 0; index < data.size(); index++) {
                // Add one card per greeted member to the dialog
                HelloDialog dialog = activity.helloDialog;
                HelloBean.DatasBean data1 = data.get(index);

                View itemView = LayoutInflater.from(dialog.getContext()).inflate(R.layout.view_hello_member, (ViewGroup) null);

                RoundedImageView avatar = (RoundedImageView) itemView.findViewById(R.id.avatar);
                TextView nicknameText = (TextView) itemView.findViewById(R.id.tvNickname);
                TextView ageText = (TextView) itemView.findViewById(R.id.tvAge);
                LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.llContainer);
                // -2 is WRAP_CONTENT. The width is then replaced by 40 percent of the screen, for
                // example 1080 * 0.4 = 432 pixels, while the height stays wrap-content.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                params.width = (int) (DisplayUtils.getScreenWidth(dialog.getContext()) * 0.4);
                itemView.setLayoutParams(params);
                // The placeholder shows while the photo loads and also stands in when the load
                // fails.
                ImageLoader.with(dialog.getContext())
                        .load(data1.getPhoto())
                        .placeholder(R.drawable.image_placeholder)
                        .error(R.drawable.image_placeholder)
                        .into(avatar);
                nicknameText.setText(data1.getNickname());
                ageText.setText(data1.getAge() + "岁");
                ViewGroup container = dialog.avatarContainer;
                Objects.requireNonNull(container);
                container.addView(itemView);
                // A comma goes after every id except the last: members 7, 9 and 12 give "7,9,12",
                // and an empty list gives an empty string.
                ids.append(data.get(index).getMemberId());
                if (index != data.size() - 1) {
                    ids.append(",");
                }
            }

            activity.memberIds = ids.toString();
        }

        new Timer();

        this.dismissTask = new HelloDismissRunnable(this);
        // Bound to the main Looper, so the delayed task runs on the UI thread whichever thread
        // calls onCreate.
        Handler handler = new Handler(Looper.getMainLooper());
        this.handler = handler;

        if (handler != null) {
            Runnable dismissTask = this.dismissTask;
            Objects.requireNonNull(dismissTask);
            // Queued to run 15000 ms after onCreate on the main thread.
            handler.postDelayed(dismissTask, 15000L);
        }


        if (this.confirmText != null) {
            this.confirmText.setOnClickListener(new HelloClickListener(this));
        }
    }

    /**
     * Takes the layout id directly, so the same class can serve any layout that contains
     * close_image.
     */
    public HelloDialog(Context context, int layoutID) {
        super(context);
        this.layoutID = layoutID;
    }

    public interface SayHelloListener {
    }
}
