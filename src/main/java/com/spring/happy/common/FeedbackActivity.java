/*
 * Collects feedback text and a contact from the user and submits both with the stored user id. A
 * text watcher keeps a character counter in step with the content field. The submit button checks
 * the trimmed fields, then sends them through the task presenter's subscribe with an ApiCallback
 * built from that presenter and its view. The activity, handed to the presenter when it is
 * created, shows a success toast and closes in onCancel.
 */
package com.spring.happy.common;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.spring.happy.R;

import java.util.HashMap;

import app.common.util.toast.ToastUtils;
import app.ui.core.base.BaseActivity;
import app.ui.base.BasePresenter;
import app.net.client.RetrofitClient;
import app.award.ui.ApiCallback;
import app.award.ui.SignItemListener;
import app.award.ui.TaskPresenter;

public class FeedbackActivity extends BaseActivity implements SignItemListener {
    public EditText contentEdit;
    public EditText contactEdit;
    public TextView counterText;
    public TextView submitButton;
    public String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public BasePresenter createPresenter() {
        return new TaskPresenter(this);
    }

    @Override
    public void initView() {
        titleView.setText("意见反馈");
        contentEdit = findViewById(R.id.et_feedback_content);
        contactEdit = findViewById(R.id.et_feedback_contact);
        counterText = findViewById(R.id.tv_feedback_counter);
        submitButton = findViewById(R.id.tv_feedback_submit);
        userId = getPreference("USERID", "");

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the untrimmed text, so "ab  " shows "4/72" even though submit sends "ab".
                counterText.setText(s.toString().length() + "/72");
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = contentEdit.getText().toString().trim();
                String contact = contactEdit.getText().toString().trim();
                // Content is checked before contact, so with both empty only the content prompt
                // appears and nothing is sent.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show("请输入您的意见或建议~");
                } else if (TextUtils.isEmpty(contact)) {
                    ToastUtils.show("请输入您的联系方式");
                } else {
                    HashMap<String, String> params = new HashMap<>();
                    // The "MID" key carries the user id read from the "USERID" preference, which
                    // is an empty string if none was stored.
                    params.put("MID", userId);
                    params.put("contact", contact);
                    params.put("content", content);
                    TaskPresenter taskPresenter = (TaskPresenter) presenter;
                    taskPresenter.subscribe(
                            RetrofitClient.getInstance().createApi().feedback(params),
                            new ApiCallback(taskPresenter, taskPresenter.view));
                }
            }
        });
    }

    @Override
    public void onSelect() {
    }

    /**
     * Shows the success toast and closes the screen; onSelect does nothing.
     */
    @Override
    public void onCancel() {
        ToastUtils.show("提交成功");
        finish();
    }
}
