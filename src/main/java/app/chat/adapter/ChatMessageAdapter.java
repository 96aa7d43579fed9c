package app.chat.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.base.BaseApplication;
import com.spring.happy.bean.MessageCustomEntity;

import app.util.ResourceUtils;
import app.common.util.log.Logger;
import app.beauty.ui.panel.tab.util.StringUtils;
import app.image.loader.ImageLoader;
import app.widget.recycler.adapter.base.BaseMultiAdapter;

import java.util.Date;
import java.util.List;

/**
 * Multi-type chat list adapter; each item type set in the constructor picks its own layout, and
 * convert binds by that type.
 */
public class ChatMessageAdapter
        extends BaseMultiAdapter {
    static {
        // Runs once when the class loads, before any adapter exists; the return values are not
        // kept.
        ResourceUtils.setSize(BaseApplication.appContext, 60.0F);
        ResourceUtils.setSize(BaseApplication.appContext, 250.0F);
    }

    @Override
    public void convert(BaseViewHolder helper, Object msg) {
        switch (helper.getItemViewType()) {
            case 1:
                bindCommon(helper, (MessageCustomEntity) msg);
                // Own and other messages use separate text views in the same layout, so the id is
                // chosen by isSelf.
                TextView contentView = (TextView) helper.getView(((MessageCustomEntity) msg).isSelf() ? 2131297440 : 2131297439);
                contentView.setText(ResourceUtils.getText(1, getContext(),
                        ((MessageCustomEntity) msg).getContent()));
                break;
            case 3:
                bindCommon(helper, (MessageCustomEntity) msg);
                TextView giftText = (TextView) helper.getView(2131297311);
                ((TextView) helper.getView(2131297311)).setVisibility(View.GONE);
                giftText.setVisibility(View.GONE);
                // The picture view is chosen by sender, and its size is set from the picture's
                // aspect ratio before loading so the row is laid out at that size.
                ImageView imageView = ((MessageCustomEntity) msg).isSelf() ? (RoundedImageView) helper.getView(2131296616) : (RoundedImageView) helper.getView(2131296615);
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                adjustImageSize(params, (MessageCustomEntity) msg);
                imageView.setLayoutParams(params);
                ImageLoader.with(getContext()).load(((MessageCustomEntity) msg).getPicUrl()).placeholder(2131231161).error(2131231109).into(imageView);
                break;
            case 4:
                bindCommon(helper, (MessageCustomEntity) msg);
                TextView durationView = ((MessageCustomEntity) msg).isSelf() ? (TextView) helper.getView(2131297406) : (TextView) helper.getView(2131297405);
                StringBuilder builder = new StringBuilder();
                // Appends the audio duration to an empty builder with a trailing "''" mark.
                durationView.setText(StringUtils.appendDuration(builder, ((MessageCustomEntity) msg).audioDuration, "''"));
                break;
            case 9:
                bindCommon(helper, (MessageCustomEntity) msg);
                // Gift rows share the picture layout; the caption names the receiver for own sends
                // and the sender for received gifts.
                if (((MessageCustomEntity) msg).isSelf()) {
                    RoundedImageView selfGiftImage = (RoundedImageView) helper.getView(2131296616);
                    ImageLoader.with(getContext()).load(((MessageCustomEntity) msg).getGiftImagePath()).placeholder(2131231161).error(2131231109).into(selfGiftImage);
                    helper.setText(2131297311, "你送给"+((MessageCustomEntity) msg).toUserNickname+((MessageCustomEntity) msg).giftName+((MessageCustomEntity) msg).giftNumber+"个");
                } else {
                    RoundedImageView otherGiftImage = (RoundedImageView)helper.getView(2131296615);
                    ImageLoader.with(getContext()).load(((MessageCustomEntity) msg).getGiftImagePath()).placeholder(2131231161).error(2131231109).into(otherGiftImage);
                    helper.setText(2131297310, ((MessageCustomEntity) msg).fromUserNickname + "送给你"+((MessageCustomEntity) msg).giftName+((MessageCustomEntity) msg).giftNumber + "个");
                }
                break;
            case 10:
                // The timestamp is in seconds; it is cast to long before multiplying by 1000 so
                // the millisecond value cannot overflow int.
                helper.setText(2131297409, ResourceUtils.formatTime(new Date((long) ((MessageCustomEntity) msg).getTimestamp() * 1000)));
                break;
            // Types with no case of their own (including 2 and 5) show a placeholder text instead
            // of content.
            default:
                bindCommon(helper, (MessageCustomEntity) msg);
                helper.setText(2131297437, "[不支持的消息]");
                return;
        }

    }

    /**
     * Toggles the two avatar and bubble sets by sender; the other avatar is INVISIBLE rather than
     * GONE, so it still takes space and keeps alignment.
     */
    public final void bindCommon(BaseViewHolder holder, MessageCustomEntity msg) {
        boolean self = msg.isSelf();
        String msg1 = "isSelf=" + self;
        ImageView otherHead = holder.getView(2131297465);
        LinearLayout selfHead = holder.getView(2131296826);
        LinearLayout selfMessage = holder.getView(2131296835);
        RelativeLayout selfContain = holder.getView(2131297051);
        ImageView myview = holder.getView(2131297466);

        if(self){
            otherHead.setVisibility(View.INVISIBLE);
            myview.setVisibility(View.VISIBLE);
            ImageLoader.with(getContext())
                    .load(msg.getFromUserPhoto())
                    .placeholder(2131231161)
                    .error(2131231161)
                    .into(myview);
            selfHead.setVisibility(View.GONE);
            selfMessage.setVisibility(View.VISIBLE);
            // The own-message status container is shown only for status 3 and hidden otherwise, so
            // reused rows do not keep an old state.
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
                    .placeholder(2131231161)
                    .error(2131231161)
                    .into(otherHead);
            selfMessage.setVisibility(View.GONE);
            selfHead.setVisibility(View.VISIBLE);
        }
    }

    // 根据图片宽高比调整显示尺寸
    public final ViewGroup.LayoutParams adjustImageSize(ViewGroup.LayoutParams params, MessageCustomEntity msg) {
        StringBuilder logBuilder = StringUtils.newBuilder("hyeight").append(msg.getPicHeight()).append(",msg.getPicWidth()").append(msg.getPicWidth()).append(",msgW")
                .append(msg.picWidth).append(",msgH=");
        Logger.log(3, "ChatCustomAdapter", StringUtils.appendDuration(logBuilder, msg.picHeight, "="));
        // With a zero width or height, params stay unchanged, which also avoids dividing by zero.
        if (msg.getPicWidth() != 0 && msg.getPicHeight() != 0) {
            int width = 400;
            // Ratio below 1.2: width 400, height scaled from 400, e.g. 300x600 gives 400x800.
            if (!((float)msg.getPicWidth() / (float)msg.getPicHeight() < 1.2F)) {
                width = 600;
                // Ratio from 1.2 up to 1.3: height fixed at 600 and width scaled, e.g. 1250x1000
                // gives 750x600.
                if (!((float)msg.getPicWidth() / (float)msg.getPicHeight() >= 1.3F)) {
                    params.width = msg.getPicWidth() * 600 / msg.getPicHeight();
                    params.height = 600;
                    return params;
                }
            }

            // Ratio 1.3 or more: width 600 but height still scaled against 400, e.g. 2000x1000
            // gives 600x200.
            params.width = width;
            params.height = msg.getPicHeight() * 400 / msg.getPicWidth();
        }

        return params;
    }


    /**
     * Types 3 and 9 share one layout, and so do 2 and 5.
     */
    public ChatMessageAdapter(List data) {
        super(data);
        this.addItemType(1, 2131492968);
        this.addItemType(3, 2131492967);
        this.addItemType(9, 2131492967);
        this.addItemType(4, 2131492966);
        this.addItemType(5, 2131492970);
        this.addItemType(2, 2131492970);
        this.addItemType(10, 2131492969);
    }
}
