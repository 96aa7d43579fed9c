/*
 * Binds chat messages into a RecyclerView list, picking a layout per numeric item type registered
 * in the constructor. convert casts each item to MessageCustomEntity, calls bindCommon to set up
 * the sender or receiver side, then fills the type-specific views. Time rows skip bindCommon.
 * adjustImageSize sizes picture bubbles from the stored picture dimensions before the image loads.
 */
package app.chat.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.R;
import com.spring.happy.base.BaseApplication;
import com.spring.happy.bean.MessageCustomEntity;

import app.util.ResourceUtils;
import app.common.util.log.Logger;
import app.beauty.ui.panel.tab.util.StringUtils;
import app.image.loader.ImageLoader;
import app.widget.recycler.adapter.base.BaseMultiAdapter;

import java.util.Date;
import java.util.List;

public class ChatMessageAdapter
        extends BaseMultiAdapter {
    static {
        ResourceUtils.setSize(BaseApplication.appContext, 60.0F);
        ResourceUtils.setSize(BaseApplication.appContext, 250.0F);
    }

    @Override
    public void convert(BaseViewHolder helper, Object msg) {
        // The view type chooses the branch and must match a code registered in the constructor;
        // any other code falls to default.
        switch (helper.getItemViewType()) {
            case 1:
                bindCommon(helper, (MessageCustomEntity) msg);
                // The text view is chosen by the same isSelf flag bindCommon used, so the content
                // lands on the side it made visible.
                TextView contentView = (TextView) helper.getView(((MessageCustomEntity) msg).isSelf() ? R.id.tv_message_self : R.id.tv_message_other);
                contentView.setText(ResourceUtils.getText(1, getContext(),
                        ((MessageCustomEntity) msg).getContent()));
                break;
            case 3:
                bindCommon(helper, (MessageCustomEntity) msg);
                TextView giftText = (TextView) helper.getView(R.id.tv_gift_self);
                ((TextView) helper.getView(R.id.tv_gift_self)).setVisibility(View.GONE);
                giftText.setVisibility(View.GONE);
                ImageView imageView = ((MessageCustomEntity) msg).isSelf() ? (RoundedImageView) helper.getView(R.id.riv_picture_self) : (RoundedImageView) helper.getView(R.id.riv_picture_other);
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                // Resizing happens before loading so the view already has its bubble size from the
                // stored picture dimensions.
                adjustImageSize(params, (MessageCustomEntity) msg);
                imageView.setLayoutParams(params);
                ImageLoader.with(getContext()).load(((MessageCustomEntity) msg).getPicUrl()).placeholder(R.drawable.image_placeholder).error(R.drawable.image_error).into(imageView);
                break;
            case 4:
                bindCommon(helper, (MessageCustomEntity) msg);
                TextView durationView = ((MessageCustomEntity) msg).isSelf() ? (TextView) helper.getView(R.id.tv_audio_duration_self) : (TextView) helper.getView(R.id.tv_audio_duration_other);
                StringBuilder builder = new StringBuilder();
                durationView.setText(StringUtils.appendDuration(builder, ((MessageCustomEntity) msg).audioDuration, "''"));
                break;
            case 9:
                bindCommon(helper, (MessageCustomEntity) msg);
                // Captions read as "you gave <nickname><gift><count>" for own gifts and "<sender>
                // gave you <gift><count>" otherwise, with no separators between the parts.
                if (((MessageCustomEntity) msg).isSelf()) {
                    RoundedImageView selfGiftImage = (RoundedImageView) helper.getView(R.id.riv_picture_self);
                    ImageLoader.with(getContext()).load(((MessageCustomEntity) msg).getGiftImagePath()).placeholder(R.drawable.image_placeholder).error(R.drawable.image_error).into(selfGiftImage);
                    helper.setText(R.id.tv_gift_self, "你送给"+((MessageCustomEntity) msg).toUserNickname+((MessageCustomEntity) msg).giftName+((MessageCustomEntity) msg).giftNumber+"个");
                } else {
                    RoundedImageView otherGiftImage = (RoundedImageView)helper.getView(R.id.riv_picture_other);
                    ImageLoader.with(getContext()).load(((MessageCustomEntity) msg).getGiftImagePath()).placeholder(R.drawable.image_placeholder).error(R.drawable.image_error).into(otherGiftImage);
                    helper.setText(R.id.tv_gift_other, ((MessageCustomEntity) msg).fromUserNickname + "送给你"+((MessageCustomEntity) msg).giftName+((MessageCustomEntity) msg).giftNumber + "个");
                }
                break;
            case 10:
                // The timestamp is in seconds. The long cast applies before the multiply, so
                // 1,700,000,000 becomes 1,700,000,000,000 ms instead of overflowing int. Time rows
                // have no avatar views, hence no bindCommon.
                helper.setText(R.id.tv_message_time, ResourceUtils.formatTime(new Date((long) ((MessageCustomEntity) msg).getTimestamp() * 1000)));
                break;
            default:
                // Reached by types 2 and 5, which the constructor maps to the unsupported layout;
                // they show a fixed placeholder label.
                bindCommon(helper, (MessageCustomEntity) msg);
                helper.setText(R.id.tv_message_unsupported, "[不支持的消息]");
                return;
        }

    }

    /**
     * Shows one side of the row and hides the other. Own messages use the right avatar and the
     * self container; others use the left avatar and the other container. INVISIBLE keeps the
     * unused avatar's space, while GONE collapses the unused container. Visibilities are set on
     * each call because view holders are reused between rows.
     */
    public final void bindCommon(BaseViewHolder holder, MessageCustomEntity msg) {
        boolean self = msg.isSelf();
        String msg1 = "isSelf=" + self;
        ImageView otherHead = holder.getView(R.id.iv_icon);
        LinearLayout selfHead = holder.getView(R.id.ll_message_other);
        LinearLayout selfMessage = holder.getView(R.id.ll_message_self);
        RelativeLayout selfContain = holder.getView(R.id.rl_send_failed);
        ImageView myview = holder.getView(R.id.iv_icon_right);

        if(self){
            otherHead.setVisibility(View.INVISIBLE);
            myview.setVisibility(View.VISIBLE);
            ImageLoader.with(getContext())
                    .load(msg.getFromUserPhoto())
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(myview);
            selfHead.setVisibility(View.GONE);
            selfMessage.setVisibility(View.VISIBLE);
            // Status 3 shows the rl_send_failed container; every other status hides it.
            if (msg.getStatus() == 3) {
                selfContain.setVisibility(View.VISIBLE);
            } else {
                selfContain.setVisibility(View.GONE);
            }
        }else{
            otherHead.setVisibility(View.VISIBLE);
            myview.setVisibility(View.INVISIBLE);
            ImageLoader.with(getContext())
                    .load(msg.getFromUserPhoto())
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(otherHead);
            selfMessage.setVisibility(View.GONE);
            selfHead.setVisibility(View.VISIBLE);
        }
    }

    // 根据图片宽高比调整显示尺寸
    public final ViewGroup.LayoutParams adjustImageSize(ViewGroup.LayoutParams params, MessageCustomEntity msg) {
        // Logs the stored picture dimensions under the ChatCustomAdapter tag before any sizing.
        StringBuilder logBuilder = StringUtils.newBuilder("hyeight").append(msg.getPicHeight()).append(",msg.getPicWidth()").append(msg.getPicWidth()).append(",msgW")
                .append(msg.picWidth).append(",msgH=");
        Logger.log(3, "ChatCustomAdapter", StringUtils.appendDuration(logBuilder, msg.picHeight, "="));
        // A zero width or height would divide by zero below, so such messages keep the layout's
        // existing size. A width/height ratio under 1.2 gives width 400 and height h*400/w, e.g.
        // 300x600 gives 400x800. A ratio from 1.2 up to 1.3 fixes height at 600 and width at
        // w*600/h, e.g. 1250x1000 gives 750x600. A ratio of 1.3 or more gives width 600 and height
        // h*400/w, e.g. 2000x1000 gives 600x200. Integer division truncates.
        if (msg.getPicWidth() != 0 && msg.getPicHeight() != 0) {
            int width = 400;
            if (!((float)msg.getPicWidth() / (float)msg.getPicHeight() < 1.2F)) {
                width = 600;
                if (!((float)msg.getPicWidth() / (float)msg.getPicHeight() >= 1.3F)) {
                    params.width = msg.getPicWidth() * 600 / msg.getPicHeight();
                    params.height = 600;
                    return params;
                }
            }

            params.width = width;
            params.height = msg.getPicHeight() * 400 / msg.getPicWidth();
        }

        // The same params object is changed in place and returned.
        return params;
    }


    /**
     * Maps each message type code to a layout. Codes 3 and 9 share the image layout, and 2 and 5
     * share the unsupported one.
     */
    public ChatMessageAdapter(List data) {
        super(data);
        this.addItemType(1, R.layout.item_chat_text);
        this.addItemType(3, R.layout.item_chat_image);
        this.addItemType(9, R.layout.item_chat_image);
        this.addItemType(4, R.layout.item_chat_audio);
        this.addItemType(5, R.layout.item_chat_unsupported);
        this.addItemType(2, R.layout.item_chat_unsupported);
        this.addItemType(10, R.layout.item_chat_time);
    }
}
