/*
 * Lazily creates one shared instance that provides two services. It checks whether the installed
 * APK carries the native core library for any ABI the device supports. It also forwards a report
 * code and message to ReportManager together with the time elapsed since the session started.
 * Reporting needs configSource to be set beforehand; until then report does nothing.
 */
package auth.login.ui.page;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import auth.login.ui.SessionTimer;
import net.alletec.TimeConstants;
import app.device.collect.OneKeyLoginHelper;

/**
 * 基础视图类，提供native库检查和上报功能
 */
public class BaseView extends BaseManager {
    /**
     * Marked volatile so the double-checked locking in getInstance never sees a partly constructed
     * object.
     */
    public static volatile BaseView instance;

    /**
     * 上报数据来源接口
     */
    public interface ConfigSource {
    }

    public ConfigSource configSource;

    /**
     * 检查应用是否包含native库
     * @param context 应用上下文
     * @return 是否包含native库
     */
    public boolean hasNativeLib(Context context) {
        // Declared outside the loop so the check after it sees the last lookup; the loop stops at
        // the first ABI whose entry exists.
        ZipEntry zipEntry = null;
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo != null && appInfo.sourceDir != null) {
                ZipFile zipFile = new ZipFile(appInfo.sourceDir);
                String[] supportedAbis = Build.SUPPORTED_ABIS;
                if (supportedAbis != null && supportedAbis.length > 0) {
                    for (String abi : supportedAbis) {
                        // For example, if the device lists arm64-v8a first, the first path tried
                        // is lib/arm64-v8a/libShanYCore.so.
                        String entryPath = "lib/" + abi + "/libShanYCore.so";
                        zipEntry = zipFile.getEntry(entryPath);
                        int c = TimeConstants.defaultValue;
                        if (zipEntry != null) break;
                    }
                }
                if (zipEntry != null) return true;

                int c = TimeConstants.defaultValue;
                return false;
            }
            // A missing ApplicationInfo or sourceDir gives false without opening any archive.
            return false;
        } catch (Exception e) {
            // Any failure while opening or reading the archive is printed and treated as "library
            // absent".
            e.printStackTrace();
            int c = TimeConstants.defaultValue;
            return false;
        }
    }

    /**
     * 上报
     * @param s 上报代码
     * @param msg 上报信息
     */
    public final void report(int s, String msg) {
        // Returns silently while configSource is null. When it is set, it must be a
        // OneKeyLoginHelper, or the cast throws ClassCastException.
        if (configSource != null) {
            OneKeyLoginHelper dataSource = (OneKeyLoginHelper) configSource;
            int defaultValue = TimeConstants.defaultValue;
            // Milliseconds since SessionTimer.startTime; for example, a start of 1000 and a
            // current time of 1450 give 450, which is passed in both duration slots.
            long diff = System.currentTimeMillis() - SessionTimer.startTime;
            ReportManager.getInstance().report(s, dataSource.cacheKey, 1,
                    "0", "0", msg,
                    dataSource.context.batteryCode, diff, diff, "0", msg, false, false);
        }
    }

    // --- 单例实现 ---
    public static BaseManager getInstance() {
        // The unlocked check avoids locking once the instance exists, and the locked recheck stops
        // two threads from each creating one. The return type is BaseManager, so callers must cast
        // to reach report or hasNativeLib.
        if (instance == null) {
            synchronized (BaseView.class) {
                if (instance == null) {
                    instance = new BaseView();
                }
            }
        }
        return instance;
    }


}
