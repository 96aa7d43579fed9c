/*
 * Edits the user's nickname, saves it to the member profile, and returns the saved value to the
 * caller. initView fills the field from the "userNickname" extra, limits its length, shows a clear
 * button while there is text, and makes the subtitle view act as the save button. Saving posts the
 * trimmed nickname through the presenter's updateMemberInfo call. onSaveSuccess puts the trimmed
 * text into the result under "userNickname" and finishes, while onSaveFailure only shows a toast
 * and leaves the screen open.
 */
package com.spring.happy.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.HashMap;

import app.common.util.toast.ToastUtils;
import app.shared.text.helper.AppConfig;
import app.chat.room.media.LengthLimitFilter;
import app.auth.handler.FilterUtils;
import app.auth.handler.ProfileUpdaterHolder;
import app.auth.handler.UserInfoUpdateCallback;
import app.award.ui.EmptyStateView;
import app.ui.core.base.BaseActivity;
import app.ui.base.BasePresenter;
import com.spring.happy.R;

/**
 * 编辑个人昵称
 */
public class NicknameEditActivity extends BaseActivity implements EmptyStateView {
    public EditText nicknameInput;
    public final static int REQUEST_CODE = 0;
    public ImageView clearButton;

    @Override
    public BasePresenter createPresenter() {
        return new ProfileUpdaterHolder(this);
    }

    @Override
    public void onSaveSuccess() {
        Intent data = new Intent(this, UserInfoEditActivity.class);
        // Reads the field again, so the result holds the trimmed text as it is when success is
        // reported.
        data.putExtra("userNickname", nicknameInput.getText().toString().trim());
        setResult(Activity.RESULT_OK, data);
        ToastUtils.show("保存成功");
        finish();
    }

    @Override
    public void onSaveFailure() {
        ToastUtils.show("保存失败:(");
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_fragment_page1;
    }

    @Override
    public void initView() {
        String nickname = getIntent().getStringExtra("userNickname");
        titleView.setText("编辑昵称");
        subtitleView.setText("保存");
        nicknameInput = (EditText) findViewById(R.id.nicknameInput);
        nicknameInput.setText(nickname);
        // Puts the cursor after the existing nickname.
        nicknameInput.setSelection(nicknameInput.length());
        nicknameInput.setFilters(new InputFilter[]{inputFilter});
        clearButton = (ImageView) findViewById(R.id.clearButton);
        // Limits the nickname to 16 units, as measured by LengthLimitFilter.
        InputFilter[] filters = {new LengthLimitFilter(16, this)};
        nicknameInput.setFilters(filters);
        // The watcher is attached after the first setText, so the clear button's starting
        // visibility comes from the layout and not from this check.
        nicknameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text of only spaces counts as empty, so "  " hides the button. INVISIBLE keeps
                // the button's space in the layout.
                if (nicknameInput.getText().toString().trim().length() == 0) {
                    clearButton.setVisibility(View.INVISIBLE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text triggers afterTextChanged, which then hides the button.
                nicknameInput.setText("");
            }
        });

        subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nickname = nicknameInput.getText().toString().trim();
                // The text is trimmed before the check, so a nickname of only spaces is rejected
                // with the "nickname cannot be empty" toast.
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtils.show("昵称不能为空");
                } else {
                    // Sends the nickname under the key "nickname" in a map built by
                    // AppConfig.buildParams.
                    HashMap params = AppConfig.buildParams("nickname", nickname);
                    ProfileUpdaterHolder updater = (ProfileUpdaterHolder) presenter;
                    updater.subscribe(updater.api.updateMemberInfo(params),
                            new UserInfoUpdateCallback(updater, updater.view));
                }
            }
        });
    }

    public InputFilter inputFilter = FilterUtils.INSTANCE;


}
