/*
 * Lets the user turn ringing and vibration on or off for private chat messages and keeps both
 * choices as boolean preferences. The stored values are read once to set the toggles. Each toggle
 * change is saved at once and updates that toggle's status text.
 */
package com.spring.happy.common;

import android.widget.TextView;

import com.spring.happy.R;
import com.spring.happy.widget.ToggleView;

import app.chat.room.media.VibratorUtils;
import app.main.module.base.TitleBarActivity;

public final class PrivateChatSettingActivity extends TitleBarActivity {

    public ToggleView ringToggle;
    public ToggleView vibrateToggle;
    public TextView ringStatusText;
    public TextView vibrateStatusText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_private_chat_setting;
    }

    @Override
    public void initView() {
        titleView.setText("私信设置");

        // Without a saved value, vibration starts off and ringing starts on.
        boolean vibrator = getBoolean("chat_vibrate", false);
        boolean ring = getBoolean("chat_ring", true);

        ringToggle = findViewById(R.id.toggle_ring);
        vibrateToggle = findViewById(R.id.toggle_vibrate);

        ringStatusText = findViewById(R.id.text_ring_on);
        vibrateStatusText = findViewById(R.id.text_vibrate_on);

        ringToggle.setChecked(ring);
        vibrateToggle.setChecked(vibrator);

        ringToggle.setOnToggleClickListener(new ToggleView.OnToggleClickListener() {
            @Override
            public void onToggled(boolean checked) {
                // The toggle is set to the reported state before the value is saved under the same
                // key that was read above.
                ringToggle.setChecked(checked);
                saveBoolean("chat_ring", checked);
                if (checked) {
                    ringStatusText.setText(getString(R.string.private_chat_ring_open));
                } else {
                    ringStatusText.setText(getString(R.string.private_chat_ring_close));
                }
            }
        });

        vibrateToggle.setOnToggleClickListener(new ToggleView.OnToggleClickListener() {
            @Override
            public void onToggled(boolean checked) {
                vibrateToggle.setChecked(checked);
                saveBoolean("chat_vibrate", checked);
                if (checked) {
                    // Turning vibration on gives a short buzz as a preview. getInstance is called
                    // with this context first and its return value is not used, because the buzz
                    // goes through the static vibrator field.
                    VibratorUtils.getInstance(PrivateChatSettingActivity.this);
                    // Vibrator.vibrate takes a duration in milliseconds, so this buzz lasts 2 ms.
                    VibratorUtils.vibrator.vibrate(2);
                    vibrateStatusText.setText(getString(R.string.private_chat_vibrate_open));
                } else {
                    vibrateStatusText.setText(getString(R.string.private_chat_vibrate_close));
                }
            }
        });
    }
}
