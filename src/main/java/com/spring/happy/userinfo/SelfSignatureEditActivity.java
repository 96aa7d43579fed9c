/*
 * Edits the user's friendship-signature text, keeping a live character counter out of 40 that
 * turns red once the trimmed text exceeds it. The save action in the title bar checks the trimmed
 * text and sends it alone through the presenter's updateMemberInfo request. onSaveSuccess returns
 * the trimmed text to the caller as "userSignature" and closes the screen, while onSaveFailure
 * only shows a message.
 */
package com.spring.happy.userinfo;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.spring.happy.R;

import java.util.HashMap;

import app.ui.base.BasePageActivity;
import app.ui.base.BasePresenter;
import app.award.ui.EmptyStateView;
import app.auth.handler.UserInfoUpdateCallback;
import app.auth.handler.ProfileUpdaterHolder;
import app.auth.handler.SpaceInputFilter;
import app.common.util.toast.ToastUtils;
import support.core.content.ColorResolver;

public class SelfSignatureEditActivity extends BasePageActivity implements EmptyStateView {

    public static final int MAX_LENGTH_STATE = 0;
    public TextView countText;
    public EditText signatureEdit;
    public InputFilter lengthFilter = SpaceInputFilter.INSTANCE;

    @Override
    public BasePresenter createPresenter() {
        return new ProfileUpdaterHolder(this);
    }

    @Override
    public void onSaveSuccess() {
        Intent intent = new Intent(SelfSignatureEditActivity.this, UserInfoEditActivity.class);
        // The text is read again when the save succeeds, trimmed the same way it was sent.
        intent.putExtra("userSignature", signatureEdit.getText().toString().trim());
        setResult(RESULT_OK, intent);
        ToastUtils.showToast("保存成功");
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_signature_edit;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // The caller must pass "userSignature": its length is used unguarded for the cursor
        // position and the counter, and the cursor starts at the end.
        String userSignature = intent.getStringExtra("userSignature");
        titleView.setText("交友心声");
        subtitleView.setText("保存");
        signatureEdit = (EditText) findViewById(R.id.signature_edit);
        signatureEdit.setText(userSignature);
        signatureEdit.setSelection(userSignature.length());
        signatureEdit.setFilters(new InputFilter[]{lengthFilter});
        countText = (TextView) findViewById(R.id.count_text);
        countText.setText(userSignature.length() + "/40");
        signatureEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                logDebug("start=" + start + ",before=" + before + ",count=" + count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter counts trimmed text. For example, 41 characters show "41/40" in red,
                // and 40 show in gray. Typing beyond 40 is not blocked here; the save check
                // enforces the limit.
                String signatureString = signatureEdit.getText().toString().trim();
                int length = signatureString.length();
                countText.setText(length + "/40");
                if (length > 40) {
                    countText.setTextColor(ColorResolver.getColor(SelfSignatureEditActivity.this, R.color.red));
                } else {
                    countText.setTextColor(ColorResolver.getColor(SelfSignatureEditActivity.this, R.color.gray_title));
                }
            }
        });
        subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text after trimming, or text over 40 characters, is rejected with a
                // message, and no request is sent.
                String signatureString = signatureEdit.getText().toString().trim();
                if (TextUtils.isEmpty(signatureString)) {
                    ToastUtils.showToast("交友心声不能为空");
                    return;
                }
                if (signatureString.length() > 40) {
                    ToastUtils.showToast("交友心声字数大于40");
                    return;
                }
                HashMap<String, String> param = new HashMap<>();
                param.put("signature", signatureString);
                // The update request carries only the signature field.
                ProfileUpdaterHolder holder = (ProfileUpdaterHolder) presenter;
                holder.subscribe(holder.model.updateMemberInfo(param),
                        new UserInfoUpdateCallback(holder, holder.view));
            }
        });
    }

    @Override
    public void onSaveFailure() {
        // The screen stays open with the text intact, so the user can save again.
        ToastUtils.showToast("保存失败:(");
    }
}
