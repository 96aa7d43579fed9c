/*
 * When a Timer fires it, sends one fixed timeout report with code 1023, carrying the endpoint,
 * scene type and timing values captured at construction.
 */
package net.alletec;

import android.os.SystemClock;

import java.util.TimerTask;

import auth.login.ui.page.Reporter;
import app.common.result.builder.TextBuilder;

public final class ReportTask extends TimerTask {
    public final String endpoint;
    public final int sceneType;
    public final long startTime;
    public final long timeoutMs;
    public final long delayMs;

    @Override
    public void run() {
        // Elapsed time is the uptime at firing minus startTime, so startTime must come from
        // SystemClock.uptimeMillis; a task started at 5000 that fires at 8000 reports 3000.
        Reporter.obtain().report(1023, this.endpoint, TextBuilder.text(1023, "\u8d85\u65f6", "\u8d85\u65f6"), this.sceneType, "1023", "\u5b9a\u65f6\u5668\u8d85\u65f6", SystemClock.uptimeMillis() - this.startTime, this.timeoutMs, this.delayMs, false);
    }

    public ReportTask(String endpoint, int sceneType, long startTime, long timeoutMs, long delayMs) {
        this.endpoint = endpoint;
        this.sceneType = sceneType;
        this.startTime = startTime;
        this.timeoutMs = timeoutMs;
        this.delayMs = delayMs;
    }
}
