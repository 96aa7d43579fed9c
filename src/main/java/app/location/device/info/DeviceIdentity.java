/*
 * Reads Settings.Secure.ANDROID_ID through the application context. getInstance builds a new
 * object on every call, so nothing is shared.
 */
package app.location.device.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * The device's id as the location code reports it: the system's ANDROID_ID.
 */
public class DeviceIdentity {

    final Context context;

    DeviceIdentity(Context context) {
        // Holding the application context rather than the caller's keeps this object from holding
        // an activity alive.
        this.context = context.getApplicationContext();
    }

    public static DeviceIdentity getInstance(Context context) {
        return new DeviceIdentity(context);
    }

    /**
     * Silences lint's warning about reading hardware ids. The value returned may be null.
     */
    @SuppressLint("HardwareIds")
    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
