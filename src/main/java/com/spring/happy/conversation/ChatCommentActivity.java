/*
 * Builds the chat settings screen for one other user. initView reads the avatar and nickname from
 * the launching Intent and the other user's id from preferences. It parses the stored
 * pinned-conversation list to preset the pin toggle, wires click listeners on the toggles and
 * rows, and starts three presenter requests for block state, online status and report labels. The
 * ChatListView callbacks then write back into shared state: checked mirrors the follow toggle,
 * followed drives the follow button's text and background, and labelList keeps the delivered
 * labels.
 */
package com.spring.happy.conversation;

import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.R;
import com.spring.happy.bean.LabelBean;
import com.spring.happy.widget.ToggleView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.ui.base.BasePageActivity;
import app.ui.base.BasePresenter;
import app.chat.adapter.AnchorSetClickListener;
import app.chat.adapter.LengthLimitFilter;
import app.chat.adapter.ChatCommentClickListener;
import app.chat.adapter.ChatCommentPresenter;
import app.chat.adapter.ChatListView;
import app.chat.adapter.CommentClickListener;
import app.chat.adapter.ConversationPinClickListener;
import app.chat.adapter.LabelCallback;
import app.chat.adapter.ChatCommentReportClickListener;
import app.chat.adapter.StatusCallback;
import app.image.loader.ImageLoader;
import app.image.loader.request.ImageOptions;
import imaging.transform.bitmap.filter.ImageTransformation;
import lang.range.IndexRange;
import lang.sequence.RangeSequence;
import lang.sequence.SequenceIterable;
import lang.text.StringExtensions;
import support.core.internal.collection.CollectionSizes;

public final class ChatCommentActivity extends BasePageActivity implements ChatListView {

    /**
     * Report labels handed over through setLabels; stays null until that callback runs.
     */
    public List<? extends LabelBean.DatasBean> labelList;

    /**
     * Mirror of the follow toggle's state; each setter below writes it first and then pushes it to
     * followToggle when that view was found.
     */
    public boolean checked;
    public ToggleView followToggle;
    public TextView followText;
    public RoundedImageView avatarView;
    public TextView nameText;
    public RelativeLayout blockLayout;
    public RelativeLayout reportLayout;
    /**
     * Flipped on every updateFollowButton call, so what it shows after a call depends on the value
     * last given through setFollowState.
     */
    public boolean followed;
    /**
     * Empty until initView copies in the USERID_OTHER preference; it then keys the pin lookup, the
     * conversation id and all three requests.
     */
    public String otherUserId = "";
    public boolean pinned;
    public final static int DEFAULT_MODE = 0;
    public ToggleView pinToggle;

    /**
     * Every id parsed from the c2c_pinned preference, rebuilt on each initView call.
     */
    public LinkedList<String> pinnedIds = new LinkedList<>();

    public final List<String> cachedIds = new ArrayList<>();

    @Override
    public BasePresenter createPresenter() {
        return new ChatCommentPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logDebug("onDetroy");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        logDebug("onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        logDebug("onStop");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_comment;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String otherAvatar = intent.getStringExtra("otherAvatar");
        String nickName = intent.getStringExtra("otherNickname");
        // The other user's id comes from preferences, not from the Intent; the Intent's userId
        // extra becomes the operator id sent with the block check.
        String userId = getPreference("USERID_OTHER", "");
        otherUserId = userId;

        String operatorId = intent.getStringExtra("userId");
        titleView.setText("聊天设置");
        this.avatarView = this.findViewById(R.id.iv_img);
        this.nameText = this.findViewById(R.id.tv_name);
        this.followText = this.findViewById(R.id.tv_follow);
        pinToggle = findViewById(R.id.t_chat_mute_toggle);
        this.followToggle = this.findViewById(R.id.t_follow_toggle);
        this.reportLayout = this.findViewById(R.id.rl_report);
        this.blockLayout = this.findViewById(R.id.rl_block);

        // Cleared first so a repeated initView does not append the stored ids a second time.
        this.pinnedIds.clear();
        // For example, otherUserId 34 gives c2c_34, which the pin toggle's listener receives.
        String conversationId = "c2c_" + otherUserId;
        String pinnedList = getPreference("c2c_pinned", "");
        // stored as "[id1, id2, ...]": strip the brackets and spaces, then split on commas
        String pinnedText = StringExtensions.replace(StringExtensions.removeSurrounding(pinnedList, "[", "]"), " ", "",
                false, 4);
        String[] delimiters = {","};
        String delimiter = delimiters[0];
        Iterable parts;
        if (delimiter.length() != 0) {
            // With pinnedList "[12, 34]" the cleaned text is "12,34" and the parts are "12" and
            // "34".
            parts = StringExtensions.split(pinnedText, delimiter, false, 0);
        } else {
            // an empty delimiter is cut by the delimited ranges instead
            RangeSequence ranges = StringExtensions.rangesDelimitedBy(pinnedText, delimiters, 0, false, 0, 2);
            SequenceIterable rangeIterable = new SequenceIterable(ranges);
            ArrayList<String> rangeParts = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(rangeIterable, 10));
            for (IndexRange range : (Iterable<IndexRange>) rangeIterable) {
                rangeParts.add(StringExtensions.substring(pinnedText, range));
            }
            parts = rangeParts;
        }
        ArrayList<String> pinnedStrings = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(parts, 10));
        for (String string : (Iterable<String>) parts) {
            this.pinnedIds.add(string);
            pinnedStrings.add(string.toString());
        }
        // Compares whole ids, so with parts "12" and "34" an otherUserId of "3" is not pinned
        // while "34" is.
        pinned = pinnedStrings.contains(otherUserId);
        logDebug("pinnedList=" + pinnedList + ",top=" + pinned + ",otherUserId=" + otherUserId);
        if (pinToggle != null) {
            pinToggle.setChecked(pinned);
            pinToggle.setDelayChecked(true);
            pinToggle.setOnClickListener(new ConversationPinClickListener(this, conversationId));
        }

        // The placeholder drawable is used both while the avatar loads and when the load fails.
        ImageLoader.with(this)
                .load(otherAvatar)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .apply(ImageOptions.bitmapTransform(new ImageTransformation()))
                .into(this.avatarView);
        if (this.nameText != null) {
            this.nameText.setText(nickName);
        }
        if (this.blockLayout != null) {
            this.blockLayout.setOnClickListener(new ChatCommentClickListener(this));
        }
        if (this.followToggle != null) {
            this.followToggle.setDelayChecked(true);
        }
        if (this.followToggle != null) {
            this.followToggle.setOnClickListener(new CommentClickListener(this));
        }
        if (this.reportLayout != null) {
            this.reportLayout.setOnClickListener(new ChatCommentReportClickListener(this));
        }
        if (this.followText != null) {
            this.followText.setOnClickListener(new AnchorSetClickListener(this));
        }
        ChatCommentPresenter chatPresenter;
        // Each request casts the base presenter from createPresenter back to ChatCommentPresenter
        // to reach apiService and subscribe, and hands the reply to its own callback object.
        chatPresenter = (ChatCommentPresenter) presenter;
        // Block-state check for the other user, sending memberId plus MID set to the operator id
        // from the Intent.
        chatPresenter.subscribe(chatPresenter.apiService
                .getBlackHas(app.net.client.RetrofitClient.fields("memberId", otherUserId, "MID", operatorId)), new LengthLimitFilter(chatPresenter));
        chatPresenter = (ChatCommentPresenter) presenter;
        // Online-status check for the other user only.
        chatPresenter.subscribe(chatPresenter.apiService
                .checkOnline(app.net.client.RetrofitClient.fields("memberId", otherUserId)), new StatusCallback(chatPresenter));
        chatPresenter = (ChatCommentPresenter) presenter;
        // Fetches the accusationType labels; labelList on this screen changes only through
        // setLabels.
        chatPresenter.subscribe(chatPresenter.apiService
                .getLabelList("accusationType"), new LabelCallback(chatPresenter, chatPresenter.view));

    }

    @Override
    public void onFollowed() {
        // Unlike setChecked, this always switches the follow toggle on.
        this.checked = true;
        if (this.followToggle != null) {
            this.followToggle.setChecked(this.checked);
        }
    }

    @Override
    public void setFollowState(boolean followState) {
        this.followed = followState;
    }


    @Override
    public void updateFollowButton() {
        // Flips before rendering: if followed was false it becomes true and the button shows 取消关注
        // (unfollow) on the un-care background; if it was true it becomes false and shows 关注
        // (follow) on the care background.
        this.followed = !this.followed;
        if (this.followed) {
            if (this.followText != null) {
                this.followText.setText("取消关注");
            }
            if (this.followText == null) {
                return;
            }
            this.followText.setBackgroundResource(R.drawable.bg_user_un_care);
            return;
        }
        if (this.followText != null) {
            this.followText.setText("关注");
        }
        if (this.followText == null) {
            return;
        }
        this.followText.setBackgroundResource(R.drawable.bg_user_care);
    }

    @Override
    public void setUnchecked() {
        // Same effect as setCheckedOff: checked goes false and the toggle follows.
        this.checked = false;
        if (this.followToggle != null) {
            this.followToggle.setChecked(this.checked);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // The only setter here that takes the value from the caller rather than fixing it.
        this.checked = checked;
        if (this.followToggle != null) {
            this.followToggle.setChecked(this.checked);
        }
    }

    @Override
    public void setLabels(List<? extends LabelBean.DatasBean> list) {
        labelList = list;
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void setCheckedOn() {
        this.checked = true;
        if (this.followToggle != null) {
            this.followToggle.setChecked(this.checked);
        }
    }

    @Override
    public void setCheckedOff() {
        this.checked = false;
        if (this.followToggle != null) {
            this.followToggle.setChecked(this.checked);
        }
    }




}
