/*
 * Shows a centered consent popup whose layout id, dialog listener and link mode come from the
 * caller. After XPopup inflates the layout returned by getImplLayoutId, onCreate runs the optional
 * create-view callback and hands the agree and cancel buttons to the confirm and cancel click
 * listeners, each built from this dialog. When showHyper is set, it also builds a welcome text
 * that names the installed app and turns the two bracketed document titles into clickable links.
 * Each link opens a web page through a VIEW intent. The popup's height is capped at 60% of the
 * screen.
 */
package com.spring.happy.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.lxj.xpopup.core.CenterPopupView;
import com.spring.happy.R;

import app.presenter.listener.progressWith.TabSelectedListener;
import app.dialog.listener.DialogListener;
import app.dialog.listener.PersonInfoCancelClickListener;
import app.dialog.listener.PersonInfoConfirmClickListener;
import compat.content.helper.ContextHelper;
import stdlib.text.StringSearch;

public final class PersonInfoIntroDialog extends CenterPopupView {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Layout resource inflated for the popup through getImplLayoutId. It must contain tvAgree,
     * tvCancel and tvContent, because onCreate casts and uses them without null checks.
     */
    public int layoutId;
    public DialogListener listener;
    /**
     * When false, onCreate keeps whatever text the layout gives tvContent and adds no links.
     */
    public boolean showHyper;
    public OnCreateViewListener createViewListener;

    @Override
    public void onCreate() {
        View agreeView = findViewById(R.id.tvAgree);
        TextView tvAgree = (TextView) agreeView;
        View cancelView = findViewById(R.id.tvCancel);
        TextView tvCancel = (TextView) cancelView;
        View contentView = findViewById(R.id.tvContent);
        TextView tvContent = (TextView) contentView;
        // Optional hook that runs after the views exist but before the button listeners are
        // attached.
        if (this.createViewListener != null) {
            this.createViewListener.onCreateView();
        }
        // Both button listeners receive this dialog instance, so they can reach its public fields
        // such as listener.
        tvAgree.setOnClickListener(new PersonInfoConfirmClickListener(this));
        tvCancel.setOnClickListener(new PersonInfoCancelClickListener(this));
        if (this.showHyper) {
            String packageName = Utils.getApp().getPackageName();
            // The package name counts as blank when it is null or only whitespace. A blank name
            // skips the PackageManager lookup and leaves the app name empty.
            boolean blank = true;
            if (packageName != null) {
                for (int index = 0; index < packageName.length(); index++) {
                    if (!Character.isWhitespace(packageName.charAt(index))) {
                        blank = false;
                        break;
                    }
                }
            }
            String appName;
            if (!blank) {
                try {
                    PackageManager packageManager = Utils.getApp().getPackageManager();
                    // Flags 0 requests no optional package details, because only applicationInfo's
                    // label is needed.
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                    appName = packageInfo == null ? null : packageInfo.applicationInfo.loadLabel(packageManager).toString();
                } catch (PackageManager.NameNotFoundException e) {
                    // If the lookup fails, the error is logged and the greeting falls back to an
                    // empty app name.
                    e.printStackTrace();
                    appName = "";
                }
            } else {
                appName = "";
            }
            // The greeting line with the app label comes first, then a blank line, then the
            // welcome string resource. The link titles are searched for in this text.
            String welcome = "欢迎使用" + appName + "！\n\n" + getContext().getString(R.string.text_welcome);
            char[] chars = welcome.toCharArray();
            // Convert full-width characters to their half-width forms
            for (int index = 0; index < chars.length; index++) {
                // 12288 is the ideographic space. Values 65281 to 65374 are the full-width forms
                // of ASCII 33 to 126, so subtracting 65248 maps, for example, full-width 'A'
                // (65313) to 65.
                if (chars[index] == 12288) {
                    chars[index] = ' ';
                } else if (chars[index] > 65280 && chars[index] < 65375) {
                    chars[index] -= 65248;
                }
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(new String(chars));
            // These indices come from the unconverted welcome text. They still fit the builder
            // because the loop above replaces characters one for one, so the length and positions
            // do not change.
            int agreementStart = StringSearch.indexOf(welcome, "《用户协议》", 0, false, 6);
            int privacyStart = StringSearch.indexOf(welcome, "《隐私政策》", 0, false, 6);
            String positions = agreementStart + "," + privacyStart;
            ClickableSpan agreementSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // Uses an implicit VIEW intent, so the system chooses which app opens the
                    // register agreement page. The intent is started from the popup's context.
                    intent.setAction("android.intent.action.VIEW");
                    Uri parse = Uri.parse("http://203.0.113.13:8090/agreement?appId=YOUR_APP_ID&type=register");
                    intent.setData(parse);
                    PersonInfoIntroDialog.this.getContext().startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint textPaint) {
                    // super applies the default link styling first, and the colour and underline
                    // settings after it override that default.
                    super.updateDrawState(textPaint);
                    textPaint.setColor(ContextHelper.getColor(PersonInfoIntroDialog.this.getContext(), R.color.color_FA3B11));
                    textPaint.setUnderlineText(false);
                }
            };
            // Each title is six characters long including its brackets, so a span from start to
            // start+6 (end exclusive) covers exactly that title.
            spannableStringBuilder.setSpan(agreementSpan, agreementStart, agreementStart + 6, 34);
            ClickableSpan privacySpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    // Works the same as the agreement link, but requests the page with
                    // type=privacy.
                    Uri parse = Uri.parse("http://203.0.113.13:8090/agreement?appId=YOUR_APP_ID&type=privacy");
                    intent.setData(parse);
                    PersonInfoIntroDialog.this.getContext().startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint textPaint) {
                    super.updateDrawState(textPaint);
                    textPaint.setColor(ContextHelper.getColor(PersonInfoIntroDialog.this.getContext(), R.color.color_FA3B11));
                    textPaint.setUnderlineText(false);
                }
            };
            spannableStringBuilder.setSpan(privacySpan, privacyStart, privacyStart + 6, 34);
            tvContent.setText(spannableStringBuilder);
            // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans,
            // so the links would show but not respond.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Only stores the arguments. Views are looked up later in onCreate, after the popup has
     * inflated layoutId.
     */
    public PersonInfoIntroDialog(Context context, int layoutId, DialogListener dialogListener, boolean showHyper) {
        super(context);
        this.layoutId = layoutId;
        this.listener = dialogListener;
        this.showHyper = showHyper;
    }


    public final DialogListener getListener() {
        return this.listener;
    }

    public final void setListener(DialogListener dialogListener) {
        this.listener = dialogListener;
    }

    public final boolean getShowHyper() {
        return this.showHyper;
    }

    public final void setShowHyper(boolean showHyper) {
        this.showHyper = showHyper;
    }

    public final int getLayoutID() {
        return this.layoutId;
    }

    public final void setLayoutID(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Always returns null, since no container view is kept.
     */
    public final LinearLayout getContainer() {
        return null;
    }

    @Override
    public int getImplLayoutId() {
        return this.layoutId;
    }

    @Override
    public int getMaxHeight() {
        // Caps the popup at 60% of the height reported by getScreenHeight. For example, 2000 px
        // gives 1200, and the int cast drops any fraction.
        return (int) (TabSelectedListener.getScreenHeight(getContext()) * 0.6f);
    }

    /**
     * Must be set before the popup is created, because onCreate reads it only once.
     */
    public final void setOnCreateViewListener(OnCreateViewListener onCreateViewListener) {
        this.createViewListener = onCreateViewListener;
    }

    /**
     * Callback fired once from onCreate, before the agree and cancel listeners are attached.
     */
    public interface OnCreateViewListener {
        void onCreateView();
    }
}
