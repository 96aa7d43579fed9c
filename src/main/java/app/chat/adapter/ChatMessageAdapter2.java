/*
 * Binds chat messages to list rows, choosing a layout by item view type and filling it from a
 * MessageCustomEntity. The constructor registers the type-to-layout map, and convert switches on
 * the row's type. Most types first call bindUserInfo to place portraits and bubbles by whether the
 * message is the user's own, then fill text, voice duration, picture or gift views. Picture rows
 * size their image with scaleImageParams before loading it.
 */
package app.chat.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.R;
import com.spring.happy.base.BaseApplication;
import com.spring.happy.bean.MessageCustomEntity;

import java.util.Date;
import java.util.List;

import app.shared.text.helper.AppConfig;
import app.image.loader.ImageLoader;
import app.common.util.log.Logger;
import app.ui.adapter.BaseMultiTypeAdapter;
import app.util.ResourceUtils;

public class ChatMessageAdapter2 extends BaseMultiTypeAdapter {
    static {
        ResourceUtils.dpToPx(BaseApplication.appContext, 60.0F);
        ResourceUtils.dpToPx(BaseApplication.appContext, 250.0F);
    }

    /**
     * Types 3 and 9 share the gift layout, and 2 and 5 share the left voice layout; any type
     * without its own case in convert falls to the default branch.
     */
    public ChatMessageAdapter2(List data) {
        super(data);
        addItemType(1, R.layout.item_chat_custom_text_right);
        addItemType(3, R.layout.item_chat_custom_gift_left);
        addItemType(9, R.layout.item_chat_custom_gift_left);
        addItemType(4, R.layout.item_chat_custom_voice_right);
        addItemType(5, R.layout.item_chat_custom_voice_left);
        addItemType(2, R.layout.item_chat_custom_voice_left);
        addItemType(10, R.layout.item_chat_custom_date);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        MessageCustomEntity msg = (MessageCustomEntity) item;

        // The default label sits mid-switch, but Java still matches the explicit cases first, and
        // every branch ends in break, so nothing falls through.
        switch (helper.getItemViewType()) {
            case 1:
                bindUserInfo(helper, msg);
                TextView text = msg.isSelf() ?
                        helper.getView(R.id.tv_right_text) : helper.getView(R.id.tv_left_text);
                text.setText(ResourceUtils.formatMessage(1, getContext(), msg.getContent()));
                break;
            case 3:
                bindUserInfo(helper, msg);
                TextView textGiftTitle = helper.getView(R.id.tv_my_gift);
                textGiftTitle.setVisibility(View.GONE);
                TextView title= helper.getView(R.id.tv_my_gift);
                title.setVisibility(View.GONE);
                // Own messages load into chat_left_img and others into chat_right_img; the size is
                // set before loading so the row is laid out at its final size.
                RoundedImageView imageView =  msg.isSelf() ?
                        helper.getView(R.id.chat_left_img) : helper.getView(R.id.chat_right_img);
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                params = scaleImageParams(params, msg);
                imageView.setLayoutParams(params);
                ImageLoader.with(getContext())
                        .load(msg.getPicUrl())
                        .placeholder(R.mipmap.common_default_bg)
                        .error(R.mipmap.no_picture)
                        .into(imageView);

                break;
            default:
                bindUserInfo(helper, msg);
                helper.setText(R.id.tv_unsupported_msg, "[不支持的消息]");
                break;
            case 10:
                // The timestamp is in seconds and Date wants milliseconds, so 1 becomes 1000. Date
                // rows skip bindUserInfo because they show no sender.
                helper.setText(R.id.tv_date, ResourceUtils.formatTime(new Date(msg.getTimestamp() * 1000L)));
                break;
            case 4:
                bindUserInfo(helper, msg);
                TextView textView = msg.isSelf() ?
                        helper.getView(R.id.chat_voice_duration) : helper.getView(R.id.chat_left_voice_duration);
                // The duration text is built by AppConfig.buildLog from audioDuration and the ''
                // marker.
                textView.setText(AppConfig.buildLog(new StringBuilder(), msg.audioDuration, "''"));
                break;
            case 9:
                bindUserInfo(helper, msg);
                // Own gifts use the left image and tv_my_gift, and received gifts use the right
                // image and tv_from_gift. Parts are joined with no separators, so nickname A, gift
                // Rose and number 3 give "你送给ARose3个".
                if (msg.isSelf()){
                    RoundedImageView imageView12 = helper.getView(R.id.chat_left_img) ;
                    ImageLoader.with(getContext())
                            .load(msg.getGiftImagePath())
                            .placeholder(R.mipmap.common_default_bg)
                            .error(R.mipmap.no_picture)
                            .into(imageView12);
                    helper.setText(R.id.tv_my_gift,"你送给"+ msg.toUserNickname+msg.giftName+msg.giftNumber+"个");
                }else {
                    RoundedImageView imageView12 = helper.getView(R.id.chat_right_img) ;
                    ImageLoader.with(getContext())
                            .load(msg.getGiftImagePath())
                            .placeholder(R.mipmap.common_default_bg)
                            .error(R.mipmap.no_picture)
                            .into(imageView12);
                    helper.setText(R.id.tv_from_gift,msg.fromUserNickname+"送给你"+msg.giftName+msg.giftNumber+"个");
                }

                break;
        }
    }
    /**
     * Rows are recycled, so both branches set the visibility of all four views every time;
     * otherwise a previous row's layout would remain. Portraits use INVISIBLE so they keep their
     * space, while the bubble containers use GONE.
     */
    public final void bindUserInfo(BaseViewHolder helper, MessageCustomEntity msg) {
        boolean isSelf = msg.isSelf();
        //发送者
        ImageView leftPortrait = helper.getView(R.id.friend_portrait);
        LinearLayout lright = helper.getView(R.id.l_right_chat);
        LinearLayout lleft = helper.getView(R.id.l_left_chat);
        ImageView rightPortrait = helper.getView(R.id.friend_portrait_right);
        if (isSelf){
            leftPortrait.setVisibility(View.INVISIBLE);
            rightPortrait.setVisibility(View.VISIBLE);
            ImageLoader.with(getContext())
                    .load(msg.getFromUserPhoto())
                    .placeholder(R.mipmap.common_default_bg)
                    .error(R.mipmap.common_default_bg)
                    .into(rightPortrait);
            lright.setVisibility(View.GONE);
            lleft.setVisibility(View.VISIBLE);
        }else {
            leftPortrait.setVisibility(View.VISIBLE);
            rightPortrait.setVisibility(View.INVISIBLE);
            // Other users get the fixed common_default_bg2 drawable rather than a photo URL.
            ImageLoader.with(getContext())
                    .load(R.mipmap.common_default_bg2)
                    .placeholder(R.mipmap.common_default_bg)
                    .error(R.mipmap.common_default_bg)
                    .into(leftPortrait);
            lleft.setVisibility(View.GONE);
            lright.setVisibility(View.VISIBLE);
        }
    }
    public final ViewGroup.LayoutParams scaleImageParams(ViewGroup.LayoutParams params, MessageCustomEntity msg) {
        Logger.log(3, "ChatCustomAdapter", AppConfig.buildLog(AppConfig.newBuilder("hyeight")
                .append(msg.getPicHeight()).append(",msg.getPicWidth()")
                .append(msg.getPicWidth()).append(",msgW").append(msg.picWidth)
                .append(",msgH="), msg.picHeight, "="));

        // Skipping zero dimensions prevents division by zero; params then come back unchanged,
        // keeping whatever size the recycled view had.
        if (msg.getPicWidth() != 0 && msg.getPicHeight() != 0) {
            // The ratio is width over height in float. For example, 300x600 gives 0.5, so the
            // width is 400 and the height is 400*600/300 = 800. A size of 1300x1000 gives exactly
            // 1.3, so the width is 600 and the height is 400000/1300 = 307.
            if ((float) msg.getPicWidth() / msg.getPicHeight() < 1.2f || (float) msg.getPicWidth() / msg.getPicHeight() >= 1.3f) {
                // width is 400 below a ratio of 1.2 and 600 from 1.3 on; the height is scaled by 400 in both cases
                params.width = (float) msg.getPicWidth() / msg.getPicHeight() < 1.2f ? 400 : 600;
                // Multiplication happens in int before division, so the result truncates only
                // once, at the end.
                params.height = (400 * msg.getPicHeight()) / msg.getPicWidth();
            } else {
                // Ratios from 1.2 up to just below 1.3 fix the height at 600 and scale the width;
                // 1250x1000 gives 600*1250/1000 = 750. These LayoutParams values are raw pixels.
                params.width = (600 * msg.getPicWidth()) / msg.getPicHeight();
                params.height = 600;
            }
        }
        return params;
    }

}
