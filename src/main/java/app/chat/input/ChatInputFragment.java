/*
 * The chat screen's input bar: builds the bar in help or normal mode, wires one ChatHost2 so the
 * emoji, quick-phrase, hint and more buttons swap the keyboard for the panel under the bar, and
 * sends typed text through the chat screen. Panel pages appear one at a time in
 * framelayout_container through showFragment, which hides the page shown before and records the
 * new one in currentFragment. The edit box, emoji button and panel container sit in static fields
 * shared by every instance, which onDestroyView releases.
 */
package app.chat.input;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lxj.xpopup.core.BasePopupView;
import com.spring.happy.R;
import com.spring.happy.conversation.ChatActivity;
import com.spring.happy.dialog.TipsIntroDialog;
import com.spring.happy.event.BaseChatEvent;

import java.util.ArrayList;

import app.chat.adapter.TabFragment;
import app.chat.adapter.EmotionPagerFragment;
import app.chat.adapter.GiftPanelFragment;
import app.ui.base.BaseFragment;
import app.dialog.listener.DialogListener;
import app.common.ui.util.view.helper.ViewUtils;
import app.core.ui.util.SpUtils;
import app.common.util.toast.ToastUtils;
import app.text.builder.util.StringHelper;
import app.popup.core.config.PopupConfig;

import support.fragment.core.FragmentStackManager;
import support.fragment.core.Transaction;
import support.fragment.core.TransactionRecord;

public class ChatInputFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Static, so one value serves every instance; set in onCreateView and cleared in onDestroyView
     * only by the instance whose view it holds.
     */
    public static ImageView emojiButton;
    public static LinearLayout layoutContainer;
    public View rootView;
    public ImageView sendButton;
    /**
     * The panel page now in framelayout_container; null until showFragment first runs, which
     * compares against it to skip showing the same page twice.
     */
    public Fragment currentFragment;
    public ChatHost2 keyboardHelper;
    /**
     * Quick-phrase page, created on first use by TabSelectedListener and reused after, so the same
     * page is shown again instead of being rebuilt.
     */
    public TabFragment emotionConfig;
    public EmotionPagerFragment emotionFragment;
    /**
     * The chat screen; while it is null the tips and send actions do nothing.
     */
    public LocationWrapper chatActivity;
    public GiftPanelFragment dataHolder;
    public static EditText inputEdit;
    public ImageView hintButton;
    public ImageView featureButton;
    public ImageView tipsButton;
    public ImageView moreButton;
    public TextView titleText;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_input_chat, container, false);
        // getArguments() must be non-null, so the fragment has to be created with an arguments
        // Bundle; a missing isFromHelp key means the normal bar.
        boolean showHelp = getArguments().getBoolean("isFromHelp", false);
        LinearLayout layoutQuickActions = rootView.findViewById(R.id.layout_quick_actions);
        LinearLayout layoutInput = rootView.findViewById(R.id.layout_input_container);
        hintButton = rootView.findViewById(R.id.hintButton);
        featureButton = rootView.findViewById(R.id.featureButton);
        tipsButton = rootView.findViewById(R.id.tipsButton);
        emojiButton = rootView.findViewById(R.id.emojiButton);
        moreButton = rootView.findViewById(R.id.moreButton);
        titleText = rootView.findViewById(R.id.title_text);
        hintButton.setVisibility(View.GONE);
        featureButton.setVisibility(View.GONE);
        inputEdit = rootView.findViewById(R.id.inputEdit);
        inputEdit.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this));
        sendButton = rootView.findViewById(R.id.sendButton);
        // Help mode hides the quick actions and title and uses margins of 10, 10, 15, 10 dp (left,
        // top, right, bottom); the normal bar uses 15, 10, 15, 5 dp.
        if (showHelp) {
            layoutQuickActions.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            inputEdit.setHint("请输入您的问题");

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutInput.getLayoutParams();
            int marginLeft = ViewUtils.dp2px(hostActivity, 10);
            int marginTop = ViewUtils.dp2px(hostActivity, 10);
            int marginRight = ViewUtils.dp2px(hostActivity, 15);
            int marginBottom = ViewUtils.dp2px(hostActivity, 10);

            params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
            layoutInput.setLayoutParams(params);
        } else {
            layoutQuickActions.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.VISIBLE);
            inputEdit.setHint("想聊点什么？");

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutInput.getLayoutParams();
            int marginLeft = ViewUtils.dp2px(hostActivity, 15);
            int marginTop = ViewUtils.dp2px(hostActivity, 10);
            int marginRight = ViewUtils.dp2px(hostActivity, 15);
            int marginBottom = ViewUtils.dp2px(hostActivity, 5);

            params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
            layoutInput.setLayoutParams(params);
        }
        // The panel area under the bar, which ChatHost2 sizes to the keyboard's height when it
        // opens.
        layoutContainer = rootView.findViewById(R.id.layout_container);
        Activity context = getActivity();
        // The helper's fields are set one by one and its methods read them on each tap, so all
        // must be in place before the user can touch the bar.
        ChatHost2 helper = new ChatHost2();
        helper.context = context;
        helper.inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        helper.sharedPrefs = context.getSharedPreferences("EmotionKeyboard", Context.MODE_PRIVATE);
        helper.panelView = layoutContainer;
        helper.container = this.rootView;
        helper.inputEdit = rootView.findViewById(R.id.inputEdit);
        helper.inputEdit.requestFocus();
        // Tapping the input while a panel is open brings the keyboard back in the panel's place.
        helper.inputEdit.setOnTouchListener(new InputTouchListener(helper));
        // Each panel button gets the same helper with itself as anchor, so ChatHost2.currentAnchor
        // tells which button opened the panel last.
        emojiButton.setOnClickListener(new KeyboardToggleListener(helper, emojiButton));
        titleText.setOnClickListener(new TabSelectedListener(helper, titleText));
        hintButton.setOnClickListener(new EmojiButtonListener(helper, hintButton));
        moreButton.setOnClickListener(new EmojiPanelClickListener(helper, moreButton));
        // The keyboard starts hidden, and ADJUST_RESIZE shrinks the window when it opens, which
        // lets ChatHost2.measureHeight read its height from the visible frame.
        helper.context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        helper.inputMethodManager.hideSoftInputFromWindow(helper.inputEdit.getWindowToken(), 0);
        this.keyboardHelper = helper;
        // Set after the listeners are made; they read emojiTab only when clicked, so it is in
        // place by then.
        helper.emojiTab = new EmojiTabSelector(this);
        featureButton.setOnClickListener(this);
        tipsButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        app.chat.input.InputManager.getInstance(getActivity()).editText = inputEdit;
        return rootView;
    }

    /**
     * Does nothing when fragment is already current. A page not yet added is added to
     * framelayout_container, hiding the old page if there is one; an added page is shown again
     * with the show operation after the old one is hidden.
     */
    public static void showFragment(ChatInputFragment messageFragment, Fragment fragment) {
        TransactionRecord transaction;
        FragmentStackManager fragmentManager;
        if (fragment != messageFragment.currentFragment) {
            if (!fragment.isAdded()) {
                if (messageFragment.currentFragment != null) {
                    fragmentManager = messageFragment.getChildFragmentManager();
                    transaction = new TransactionRecord(fragmentManager);
                    transaction.hide(messageFragment.currentFragment);
                } else {
                    fragmentManager = messageFragment.getChildFragmentManager();
                    transaction = new TransactionRecord(fragmentManager);
                }

                transaction.addFragment(R.id.framelayout_container, fragment, null, 1);
                transaction.commit();
            } else {
                fragmentManager = messageFragment.getChildFragmentManager();
                transaction = new TransactionRecord(fragmentManager);
                transaction.hide(messageFragment.currentFragment);
                FragmentStackManager attachedManager = fragment.mFragmentManager;
                // A fragment attached to another manager cannot be shown through this one, so that
                // case throws IllegalStateException instead of committing.
                if (attachedManager != null && attachedManager != transaction.manager) {
                    throw new IllegalStateException(StringHelper.builder("Cannot show Fragment attached to a different FragmentManager. Fragment ")
                            .append(fragment.toString()).append(" is already attached to a FragmentManager.").toString());
                }
                // operation 5 shows an already added fragment
                transaction.addOp(new Transaction.Operation(5, fragment));
                transaction.commit();
            }
            // Recorded only after a commit, so a throw above leaves currentFragment on the old
            // page.
            messageFragment.currentFragment = fragment;
        }
    }

    @Override
    public void onClick(View v) {
        // Taps in quick succession are dropped, so one press cannot send a message twice or open
        // two dialogs.
        if (ViewUtils.isFastClick()) {
            return;
        }
        String msg = "";
        switch (v.getId()) {
            case R.id.featureButton:
                msg = "该功能待开放...";
                ToastUtils.show(msg);
                break;
            case R.id.tipsButton:
                // While the showVideoRuleDialog preference is false, its default, the rules dialog
                // comes first and the permission request waits for its confirm; once it is true
                // the request starts at once.
                if (!SpUtils.getInstance().getBoolean("showVideoRuleDialog", false)) {
                    DialogListener listener = new DialogListener() {
                        @Override
                        public void onConfirm() {
                            if (chatActivity != null) {
                                ((ChatActivity) chatActivity).requestVideoCallPermission();
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    };
                    BasePopupView dialog = new TipsIntroDialog(hostActivity, listener);
                    PopupConfig config = new PopupConfig();
                    // Built with cancelable off and with neither title nor cancel button, leaving
                    // confirm as the way on to the permission request.
                    config.type = 1;
                    config.cancelable = false;
                    config.showTitle = Boolean.FALSE;
                    config.showCancel = Boolean.FALSE;
                    dialog.popupInfo = config;
                    dialog.show();
                } else {
                    if (chatActivity != null) {
                        ((ChatActivity) chatActivity).requestVideoCallPermission();
                    }
                }
                break;
            case R.id.sendButton:
                // Trimmed, so whitespace alone counts as empty and gets the prompt toast instead
                // of a send.
                String messageText = inputEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(messageText)) {
                    // Sent as a custom message of type word; the box is cleared only when a chat
                    // screen took the text, so with none set the text stays.
                    if (chatActivity != null) {
                        ((ChatActivity) chatActivity).sendCustomMessage(messageText, "word", new BaseChatEvent<>());
                        inputEdit.setText("");
                    }
                } else {
                    msg = "请输入聊天内容";
                    ToastUtils.show(msg);
                }
                break;

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The statics are cleared only while they still hold this instance's views: if a newer
        // input fragment has since replaced them, its views stay in place.
        if (keyboardHelper != null && inputEdit == keyboardHelper.inputEdit) {
            emojiButton = null;
            layoutContainer = null;
            inputEdit = null;
        }
    }

    public ChatInputFragment() {
        new ArrayList<>();
    }
}
