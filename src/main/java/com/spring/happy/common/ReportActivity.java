/*
 * Lets the user report another member by writing a reason of at least ten characters, adding
 * pictures, and sending both in one request. Each picture is uploaded as soon as it is picked.
 * Upload credentials are requested while the view is built, and onStsCertLoaded turns them into
 * the uploader that onActivityResult needs; a pick made before then is dropped and the credentials
 * are requested again. picPaths holds the strings returned by finished uploads and drives both
 * delete handling and the comma-joined field sent on submit. picBeans backs a four-column grid
 * whose last cell is a placeholder that starts the picker permission check.
 */
package com.spring.happy.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.spring.happy.R;
import com.spring.happy.bean.ReportPicBean;
import com.spring.happy.bean.STSCertBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.main.api.ApiClient;
import app.ui.base.BasePageActivity;
import app.ui.base.BasePresenter;
import app.chat.room.media.OssUploader;
import app.award.ui.DetailPresenter;
import app.award.ui.ForwardCommonCallback;
import app.award.ui.ForwardStsCallback;
import app.award.ui.ReportPicAdapter;
import app.award.ui.RequestCallback;
import app.award.ui.STSCertView;
import app.common.util.toast.ToastUtils;
import app.recycler.library.adapter.base.BaseListAdapter;
import app.recycler.library.adapter.base.listener.OnItemClickListener;
import app.recycler.library.adapter.base.listener.OnItemLongClickListener;
import app.recycler.library.adapter.base.listener.OnPicDeleteListener;
import app.storage.sdk.core.client.model.UploadProgress;
import app.util.ResourceUtils;

public class ReportActivity extends BasePageActivity implements STSCertView {

    public EditText reasonEdit;
    public TextView counterText;
    public RecyclerView picRecyclerView;

    /**
     * Items shown by the grid adapter: uploaded pictures first, in picPaths order, then the
     * placeholder when present.
     */
    public List<ReportPicBean> picBeans = new ArrayList<>();

    public ReportPicAdapter picAdapter;

    /**
     * True while the trailing placeholder cell is in the grid; it is cleared when the fifth upload
     * replaces it, and checked on delete so the placeholder is re-added just once.
     */
    public boolean placeholderAdded = false;

    /**
     * Strings returned by finished uploads, in completion order; index i matches adapter position
     * i because each new picture is inserted just before the placeholder.
     */
    public List<String> picPaths = new ArrayList<>();

    /**
     * Reused buffer for the comma-joined picture list sent as operatorMobile.
     */
    public StringBuilder operatorMobiles = new StringBuilder();

    /**
     * Copied from the STS response in onStsCertLoaded and passed to OssUploader.initialize.
     */
    public String accessKeyId = "";
    public String accessKeySecret = "";
    public String securityToken = "";

    /**
     * Null until the credentials arrive; onActivityResult refuses picks while it is null.
     */
    public OssUploader uploader;

    @Override
    public BasePresenter createPresenter() {
        return new DetailPresenter(this);
    }

    @Override
    public void initView() {
        // type and otherId are captured by the submit listener and sent unchanged; reportName only
        // sets the title.
        Intent uIntent = getIntent();
        String type = uIntent.getStringExtra("report_type");
        String reportName = uIntent.getStringExtra("reportName");
        String otherId = uIntent.getStringExtra("otherID");
        getPreference("USERID", "");

        titleView.setText(reportName);
        subtitleView.setText("提交");
        reasonEdit = findViewById(R.id.report_reason_edit);
        counterText = findViewById(R.id.report_counter_text);
        picRecyclerView = findViewById(R.id.report_pic_recycler_view);

        /* sts获取成功回调中会进行文件服务器类初始化*/
        requestStsCert();//获取STS

        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        picRecyclerView.setLayoutManager(layoutManager);
        picAdapter = new ReportPicAdapter(R.layout.item_report_pic, picBeans);
        picRecyclerView.setAdapter(picAdapter);
        // 设置点击事件监听器
        picAdapter.onItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(BaseListAdapter<?, ?> adapter, View view, int position) {
                // Only the placeholder cell reacts to a tap; picture cells ignore it.
                if (picBeans.get(position).isPlaceholder()) {
                    checkPickerPermissions(ReportActivity.this, false);
                }
            }
        };

        picAdapter.onItemLongClickListener = new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseListAdapter adapter, View view, int position) {
                // Every item, placeholder included, is flagged to show its delete button, and the
                // same objects are handed back so the adapter redraws them.
                ArrayList<ReportPicBean> dealPicBeans = new ArrayList<>();
                for (ReportPicBean bean : picBeans) {
                    bean.setShowDelete(true);
                    dealPicBeans.add(bean);
                }
                picAdapter.setData(dealPicBeans);
                return true;
            }
        };

        picAdapter.setEmptyView(R.id.empty_view);
        picAdapter.addChildClickViewIds(R.id.delete_button_view);
        picAdapter.onPicDeleteListener = new OnPicDeleteListener() {
            @Override
            public void onItemClick(BaseListAdapter<?, ?> adapter, View view, int position) {
                // The tapped item's path is looked up in picPaths; because both lists share order,
                // that index also removes the matching grid cell, and a path not in picPaths
                // removes nothing.
                String picPathDele = picBeans.get(position).getPicPath();
                //判断照片地址在照片列表中的位置
                int pathListIndex = picPaths.indexOf(picPathDele);
                if (pathListIndex != -1) {
                    picPaths.remove(pathListIndex);
                    picAdapter.removeAt(pathListIndex);
                }
                // After the fifth picture has replaced the placeholder, deleting one brings the
                // placeholder back at the end so more pictures can be picked.
                if (!placeholderAdded) {
                    ReportPicBean bean = new ReportPicBean();
                    bean.setPlaceholder(true);
                    picAdapter.addItem(bean);
                    placeholderAdded = true;
                }
            }
        };

        reasonEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the raw length, spaces included, over 72; typing "hello" gives 5/72.
                counterText.setText(editable.toString().length() + "/72");
            }
        });

        /* 点击提交 */
        subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String reason = reasonEdit.getText().toString().trim();
                // Checked on the trimmed text, so "  abc  " counts as 3 and is rejected.
                if (reason.length() < 10) {
                    ToastUtils.show("至少输入10个字");
                    return;
                }
                // 重新拼接图片地址
                operatorMobiles.setLength(0);
                // The buffer is cleared first so a repeated tap does not append to the last join;
                // ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg", and with no pictures the field is an
                // empty string.
                for (int i = 0; i < picPaths.size(); i++) {
                    operatorMobiles.append(picPaths.get(i));
                    if (i != picPaths.size() - 1) {
                        operatorMobiles.append(",");
                    }
                }
                DetailPresenter presenter = (DetailPresenter) ReportActivity.this.presenter;
                HashMap<String, String> params = new HashMap<>();
                params.put("reportMemberId", otherId);
                params.put("reason", reason);
                params.put("type", type);
                params.put("operatorMobile", operatorMobiles.toString());
                // The server reply is routed through ForwardCommonCallback to the presenter's
                // view.
                presenter.subscribe(ApiClient.getInstance().getApiService().reportUser(params),
                        new ForwardCommonCallback(presenter, presenter.view));
            }
        });
        // The first placeholder is added after the listeners are set, and placeholderAdded records
        // it.
        ReportPicBean bean = new ReportPicBean();
        bean.setPlaceholder(true);
        picAdapter.addItem(bean);
        placeholderAdded = true;
    }

    @Override
    public void clear() {
        // Confirms the submit and ends the screen, returning the user to the previous page.
        ToastUtils.show("提交成功");
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                if (data != null) {
                    // Without an uploader the whole selection is dropped, and a fresh credential
                    // request is sent so a later pick can succeed.
                    if (uploader == null) {
                        requestStsCert();
                        ToastUtils.show("上传服务未就绪，请稍后重试");
                        return;
                    }
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : list) {
                        String picPath = media.getPath();
                        /* 将content路径转换为真实路径以供OSS上传使用 */
                        if (Build.VERSION.SDK_INT >= 29) {
                            // On API 29 and later the picker's path is parsed as a URI and
                            // resolved to a file path before upload.
                            picPath = ResourceUtils.getRealPath(this, Uri.parse(picPath));
                        }
                        /* 异步上传 */
                        uploader.upload(picPath, new RequestCallback() {
                            // Upload progress is ignored.
                            @Override
                            public void onPayInfo(UploadProgress objcts, long totalSize, long currentSize) {
                            }

                            @Override
                            public void onError(String str) {
                                /* 提示错误 */
                                ToastUtils.show(str);
                            }

                            @Override
                            public void load(Object any, String str) {
                                /* 已经上传完成的图片 */
                                picPaths.add(str);
                                // The count is checked after adding. At 5, the placeholder at
                                // position 4 is removed and the new cell is appended, leaving five
                                // pictures and no placeholder. Otherwise, for example, the second
                                // picture goes to position 1, ahead of the placeholder.
                                ReportPicBean bean = new ReportPicBean();
                                bean.setPicPath(str);

                                // 判断当前是否已经有5个item
                                if (picPaths.size() == 5) {
                                    // 如果已经有5个item，则删除最后一个item，并添加新的数据
                                    picAdapter.removeAt(4); // 移除占位符
                                    picAdapter.addItem(bean); // 添加新的数据
                                    placeholderAdded = false; // 设置标记为未添加占位符
                                } else {
                                    // 当前item数量不足5个，继续添加
                                    picAdapter.insertItem(picPaths.size()-1, bean);
                                }

                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void onStsCertLoaded(STSCertBean.DatasBean datasBean) {
        // Until this runs, uploader stays null and picks are refused.
        this.accessKeyId = datasBean.getAccessKeyId();
        this.accessKeySecret = datasBean.getAccessKeySecret();
        this.securityToken = datasBean.getSecurityToken();
        this.uploader = OssUploader.initialize(accessKeyId, accessKeySecret, securityToken);
    }

    /** Asks for the upload credentials; their callback builds the uploader. */
    private void requestStsCert() {
        // Called again from onActivityResult when a pick arrives before the uploader exists, so
        // each call starts a new request.
        DetailPresenter presenter = (DetailPresenter) this.presenter;
        presenter.subscribe(presenter.model.getSTSCert(), new ForwardStsCallback(presenter, presenter.view));
    }
}
