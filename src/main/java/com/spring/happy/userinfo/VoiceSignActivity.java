/*
 * Drives a voice-signature screen: the user records a short AMR clip, plays it back and submits
 * it, after which the clip is uploaded and its URL and length are sent as a profile update. On
 * start the view requests a label list, from which one random entry is shown, and upload
 * credentials, which build the upload client. A single play button moves through four flags
 * (isRecording, isStopped, isPaused, hasPlayed) to start or stop recording and playback, while the
 * record button starts a new take. Submitting needs the upload client built in showStsCert, and
 * the update result closes the screen with RESULT_OK.
 */
package com.spring.happy.userinfo;

import static android.Manifest.permission.RECORD_AUDIO;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.spring.happy.R;
import com.spring.happy.bean.LabelBean;
import com.spring.happy.bean.STSCertBean;
import com.spring.happy.bean.UserInfoUpdateBean;
import com.spring.happy.widget.ProgressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;

import app.chat.room.media.AudioManager;
import app.chat.room.media.OssUploader;
import app.auth.handler.ListenerBridge;
import app.auth.handler.RecordTimerTask;
import app.auth.handler.VoicePlayerListener;
import app.auth.handler.LabelCallback;
import app.auth.handler.UserInfoCallback;
import app.auth.handler.StsCertCallback;
import app.ui.core.base.BaseActivity;
import app.ui.base.BasePresenter;
import app.award.ui.UserInfoView;
import app.award.ui.RequestCallback;
import app.core.config.AppConfig;
import app.dialog.listener.DialogListener;
import app.permission.request.PermissionHelper;
import app.permission.request.PermissionCallback;
import app.storage.sdk.core.client.model.UploadProgress;
import app.common.util.toast.ToastUtils;
import app.util.ResourceUtils;

/**
 * Passes itself to ListenerBridge as the UserInfoView, and the callbacks are built with that
 * bridge's view, so request results come back through the show methods below.
 */
public class VoiceSignActivity extends BaseActivity
        implements UserInfoView, View.OnClickListener {

    public static final int INITIAL_STATE = 0;

    public TextView refreshLabelButton;
    public TextView labelText;
    public TextView statusText;
    public TextView tipTextLeft;
    public TextView tipTextRight;
    public TextView durationText;
    public ProgressView progressView;
    public ImageView recordButton;
    public ImageView playButton;
    public ImageView submitButton;

    /**
     * Cache-dir file of the latest take, set anew by each startRecording; playback and upload both
     * read it, so a new take replaces what is played and submitted.
     */
    public String audioPath;

    /**
     * Reset to 0 when a recording starts and sent as voiceSignatureDuration on submit.
     */
    public int recordedSeconds;

    /**
     * Filled by showStsCert and used there to build ossClient.
     */
    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;

    public OssUploader ossClient;
    public List<LabelBean.DatasBean> labels = new ArrayList<>();
    public Timer timer;
    public AudioManager recorder;

    /**
     * Flags behind the play button: isRecording while the microphone runs, isStopped once a take
     * has been stopped, isPaused while playback runs, hasPlayed after the user stops playback.
     */
    public boolean isRecording = false;
    public boolean isStopped = false;
    public boolean isPaused = false;
    public boolean hasPlayed = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_sign;
    }

    @Override
    public BasePresenter createPresenter() {
        return new ListenerBridge(this);
    }

    @Override
    public void initView() {
        titleView.setText("语音签名");

        refreshLabelButton = findViewById(R.id.tv_refresh_label);
        labelText = findViewById(R.id.tv_label_text);
        statusText = findViewById(R.id.tv_check_info);
        tipTextLeft = findViewById(R.id.tv_menu_tip_l_1);
        tipTextRight = findViewById(R.id.tv_menu_tip_r_2);
        durationText = findViewById(R.id.tv_circle_tip_3);

        progressView = findViewById(R.id.left_time_progress);
        progressView.setVisibility(View.GONE);
        recordButton = findViewById(R.id.iv_cancel);
        playButton = findViewById(R.id.iv_audio);
        submitButton = findViewById(R.id.iv_save);

        statusText.setText("点击录制");
        playButton.setImageResource(R.mipmap.invitation_ic_play_another);
        statusText.setText("点击录制");
        // Record and submit controls stay hidden until a take has been stopped.
        hideRecordViews();

        // 设置标签监听
        refreshLabelButton.setOnClickListener(this);
        // 设置播放监听
        playButton.setOnClickListener(this);
        // 设置录音监听
        recordButton.setOnClickListener(this::onClick);
        // 设置提交录音
        submitButton.setOnClickListener(this::onClick);

        // Shared instance whose mediaRecorder field startRecording fills and whose play and
        // stopPlayer drive playback.
        recorder = AudioManager.getInstance();

        /**
         * 获取标签
         */
        ListenerBridge labelBridge = (ListenerBridge) presenter;
        // Requests the list under the "voiceSignatureTxtInfo" key; the callback is handed this
        // screen as its view.
        labelBridge.subscribe(labelBridge.apiService.getLabelList("voiceSignatureTxtInfo"),
                new LabelCallback(labelBridge, labelBridge.view));
        /**
         * 获取上传凭证
         */
        requestStsCert();
    }

    /** Asks for the upload credentials; their callback builds the upload client. */
    private void requestStsCert() {
        ListenerBridge certBridge = (ListenerBridge) presenter;
        certBridge.subscribe(certBridge.apiService.getSTSCert(),
                new StsCertCallback(certBridge, certBridge.view));
    }

    /**
     * Builds a fresh MediaRecorder for each take; only after start succeeds are the second counter
     * reset and the timer started, so a failed start leaves no timer running.
     */
    public final void startRecording() {
        AppConfig.guanbi = false;
        AppConfig.akit = false;
        isRecording = true;
        statusText.setText("录制中...");
        playButton.setImageResource(R.mipmap.invitation_ic_check_man);
        // The millisecond timestamp gives each take its own file, shaped as
        // <cacheDir>/<millis>.amr.
        audioPath = getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".amr";
        try {
            recorder.mediaRecorder = new MediaRecorder();
            recorder.mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // 8000 Hz is the sampling rate AMR-NB works at, and 12200 bps is its highest mode.
            recorder.mediaRecorder.setAudioSamplingRate(8000);
            recorder.mediaRecorder.setAudioEncodingBitRate(12200);
            recorder.mediaRecorder.setOutputFile(audioPath);
            recorder.mediaRecorder.prepare();
            recorder.mediaRecorder.start();
        } catch (Exception e) {
            // 初始化失败时停止录音
            recorder.stopRecording();
            // Clearing isStopped too returns the play button to its first branch, so the next tap
            // tries a new recording instead of playback.
            isRecording = false;
            isStopped = false;
            statusText.setText("点击录制");
            playButton.setImageResource(R.mipmap.invitation_ic_play_another);
            hideRecordViews();
            ToastUtils.show("录音失败");
            return;
        }
        progressView.setVisibility(View.VISIBLE);
        recordedSeconds = 0;
        // First tick after one second, then once a second; recordedSeconds is zeroed just before,
        // so counting starts fresh for this take.
        timer = new Timer();
        timer.schedule(new RecordTimerTask(this), 1000, 1000);
        // Record and submit stay hidden while recording, so only the play button, which stops the
        // recording, is active.
        hideRecordViews();
    }

    /**
     * Setting isStopped makes the next play-button tap start playback; the timer is cancelled and
     * nulled, so onDestroy and the next take see no running timer.
     */
    public final void stopRecording() {
        isStopped = true;
        isRecording = false;
        recorder.stopRecording();
        statusText.setText("试听");
        playButton.setImageResource(R.mipmap.invitation_ic_play);
        showRecordViews();
        durationText.setVisibility(View.INVISIBLE);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        progressView.setVisibility(View.GONE);
    }

    /**
     * Record, submit and both tip views always change together; they are hidden during recording
     * and playback.
     */
    public final void hideRecordViews() {
        recordButton.setVisibility(View.INVISIBLE);
        submitButton.setVisibility(View.INVISIBLE);
        tipTextLeft.setVisibility(View.INVISIBLE);
        tipTextRight.setVisibility(View.INVISIBLE);
    }

    public final void showRecordViews() {
        recordButton.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.VISIBLE);
        tipTextLeft.setVisibility(View.VISIBLE);
        tipTextRight.setVisibility(View.VISIBLE);
    }

    /**
     * Cleans up in order: the timer first so no tick runs on a closing screen, then a live
     * recording, then running playback (isPaused), and last restores the two AppConfig flags that
     * startRecording cleared.
     */
    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (isRecording) {
            isRecording = false;
            recorder.stopRecording();
        }
        if (isPaused) {
            isPaused = false;
            recorder.stopPlayer();
        }
        super.onDestroy();
        AppConfig.akit = true;
        AppConfig.guanbi = true;
    }

    /**
     * Keeps the list and shows the name at a random index; the size check matters because
     * Random.nextInt(0) throws IllegalArgumentException. With 5 labels, nextInt returns 0 to 4.
     */
    @Override
    public void showLabels(List<LabelBean.DatasBean> datasBeans) {
        labels = datasBeans;
        if (labels.size() > 0) {
            Random maxvalue = new Random();
            int i = maxvalue.nextInt(labels.size());
            labelText.setText(labels.get(i).getName());
        }
    }

    @Override
    public void dismissLoading() {
        hideLoading();
    }



    /**
     * Until this runs ossClient is null, which the submit dialog checks before uploading.
     */
    @Override
    public void showStsCert(STSCertBean.DatasBean datasBean) {
        accessKeyId = datasBean.getAccessKeyId();
        accessKeySecret = datasBean.getAccessKeySecret();
        securityToken = datasBean.getSecurityToken();
        ossClient = OssUploader.initialize(accessKeyId, accessKeySecret, securityToken);
    }

    /**
     * Returns RESULT_OK to the caller with the updated data under "userVoiceSign" and closes the
     * screen.
     */
    @Override
    public void showUserInfoUpdate(UserInfoUpdateBean.DatasBean datasBean) {
        hideLoading();
        ToastUtils.show("提交成功");
        Intent intent = new Intent(this, VoiceSignActivity.class);
        intent.putExtra("userVoiceSign", datasBean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_refresh_label:
                // Same random pick as showLabels; does nothing until labels have arrived.
                if (labels.size() > 0) {
                    Random maxvalue = new Random();
                    int i = maxvalue.nextInt(labels.size());
                    labelText.setText(labels.get(i).getName());
                }

                break;
            case R.id.iv_cancel:
                // Re-recording clears hasPlayed; isStopped stays true, so once this take is
                // stopped the play button goes straight to playback.
                hasPlayed = false;
                startRecording();
                break;

            case R.id.iv_audio:
                // 录制中则停止；尚未录制则在获得权限后开始录制
                if (isRecording || (!isStopped && !isPaused && !hasPlayed)) {
                    if (isRecording) {
                        stopRecording();
                        break;
                    } else {
                        // The intro dialog appears only when RECORD_AUDIO is not yet granted; it
                        // leads to the system request, and both a denial and a cancel show the
                        // same notice.
                        if (PermissionHelper.isGranted(this, RECORD_AUDIO)) {
                            startRecording();

                        } else {
                            showPermissionIntro(getString(R.string.permiss_dialog_title3),
                                    getString(R.string.audio_permiss_msg),
                                    new DialogListener() {
                                        @Override
                                        public void onConfirm() {
                                            PermissionHelper helper = new PermissionHelper(VoiceSignActivity.this);
                                            helper.permission((RECORD_AUDIO));
                                            helper.request(new PermissionCallback() {

                                                @Override
                                                public void onGranted(List<String> permissions, boolean all) {
                                                    startRecording();
                                                }

                                                @Override
                                                public void onDenied(List<String> permissions, boolean never) {
                                                    showPermissionIntro(getString(R.string.permiss_dialog_title), "无法进行录音",null);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onCancel() {
                                            showPermissionIntro(getString(R.string.permiss_dialog_title), "无法进行录音",null);
                                        }
                                    });
                        }
                        break;
                    }

                // 已录制：开始试听
                } else if (isStopped && !isPaused) {
                    // Here isPaused means playback is running; record and submit are hidden while
                    // the file plays.
                    isPaused = true;
                    isRecording = false;
                    statusText.setText("暂停");
                    playButton.setImageResource(R.mipmap.invitation_ic_check);
                    hideRecordViews();
                    recorder.play(audioPath,new VoicePlayerListener(this));
                    break;
                // 试听中：停止播放
                } else if (isPaused) {
                    // Stopping playback brings back the record and submit controls.
                    isPaused = false;
                    statusText.setText("试听");
                    playButton.setImageResource(R.mipmap.invitation_ic_play);
                    recorder.stopPlayer();
                    hasPlayed = true;
                    showRecordViews();
                }
                break;
            case R.id.iv_save:
                // Returns early when isFastClick reports a repeated tap, so the confirm dialog
                // opens once.
                if (ResourceUtils.isFastClick()) {
                    return;
                }
                showNoticeDialog("温馨提示", "确定提交审核吗", "提交后将退出该页面，并等待审核", "确定",
                        new DialogListener() {
                    @Override
                    public void onConfirm() {
                        // Credentials may not have arrived yet, or their request may have failed;
                        // the request is sent again and the user must tap again, since nothing is
                        // queued.
                        if (ossClient == null) {
                            requestStsCert();
                            ToastUtils.show("上传准备中，请稍后重试");
                            return;
                        }
                        showLoading();
                        // Upload chain: audioPath goes up first, and only on success does load
                        // send the returned url with the duration to updateMemberInfo; on failure
                        // the loading indicator is hidden and the error text is shown.
                        ossClient.upload(audioPath, new RequestCallback() {

                            @Override
                            public void onError(String error) {
                                hideLoading();
                                ToastUtils.show(error);
                            }

                            @Override
                            public void load(Object result, String url) {
                                HashMap<String, String> param = new HashMap<>();
                                // Duration is sent as text, so 15 seconds becomes "15".
                                param.put("voiceSignatureDuration", recordedSeconds + "");
                                param.put("voiceSignature", url);
                                ListenerBridge bridge = (ListenerBridge) presenter;
                                bridge.subscribe(bridge.apiService.updateMemberInfo(param),
                                        new UserInfoCallback(bridge, bridge.view));
                            }

                            // Upload progress is ignored; the loading indicator stays until an
                            // error or the update result.
                            @Override
                            public void onPayInfo(UploadProgress uploadProgress, long currentSize, long totalSize) {

                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        }
    }
}
