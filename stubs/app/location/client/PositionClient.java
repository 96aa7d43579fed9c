// Stand-in for Baidu location's LocationClient, under the name the app's code uses. It is driven by
// messages to its handler, as the app sends them: 1300 registers the listener (obj), 3 sets the
// options (obj), 1 starts, 2 stops. Started, it takes a fix from the platform's LocationManager (the
// last known one where options allow a cached fix, else one fresh update), looks up city and
// province with the platform's Geocoder off the main thread, and hands the fix to the listener on
// the main thread, once per start.
package app.location.client;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

public class PositionClient {
    public final Context context;
    public SearchPhotoRequest option = new SearchPhotoRequest();
    public AppConfig callback;
    public boolean stopped = true;
    public final Handler handler;
    private LocationListener pending;

    public PositionClient(Context context) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1300:
                        callback = (AppConfig) msg.obj;
                        break;
                    case 3:
                        option = new SearchPhotoRequest((SearchPhotoRequest) msg.obj);
                        break;
                    case 1:
                        start();
                        break;
                    case 2:
                        stop();
                        break;
                }
            }
        };
    }

    private void start() {
        LocationManager manager = context == null ? null
                : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            if (option.useCache) {
                for (String provider : manager.getProviders(true)) {
                    Location last = manager.getLastKnownLocation(provider);
                    if (last != null) {
                        deliver(last);
                        return;
                    }
                }
            }
            List<String> providers = manager.getProviders(true);
            if (providers.isEmpty()) {
                return;
            }
            stop();
            pending = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    stop();
                    deliver(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            // Asks for one update from the first enabled provider and removes the listener once it
            // arrives, whereas Baidu's client can keep reporting at a set interval.
            manager.requestLocationUpdates(providers.get(0), 0L, 0f, pending, Looper.getMainLooper());
        } catch (SecurityException e) {
            // no location permission: no fix
        }
    }

    private void stop() {
        if (pending != null && context != null) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                manager.removeUpdates(pending);
            }
            pending = null;
        }
    }

    private void deliver(final Location location) {
        final LocationFix fix = new LocationFix();
        fix.latitude = location.getLatitude();
        fix.longitude = location.getLongitude();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (Geocoder.isPresent()) {
                        List<Address> found = new Geocoder(context).getFromLocation(fix.latitude, fix.longitude, 1);
                        if (found != null && !found.isEmpty()) {
                            fix.address.city = found.get(0).getLocality();
                            fix.address.province = found.get(0).getAdminArea();
                        }
                    }
                } catch (Exception e) {
                    // no address for this fix
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!stopped && callback != null) {
                            callback.onLocation(fix);
                        }
                    }
                });
            }
        }).start();
    }
}
