/*
 * Turns a location fix into a request map of string latitude, longitude, city and province, then
 * logs it. When the PhotoListPresenter has a listener, the map is uploaded through the
 * updateLocation API. The presenter is reached by casting the listener to LocationView$1 and
 * reading its this$0 field's presenter as a TabSelectedListener. The response goes to a
 * NearbyObserver built on that presenter.
 */
package app.chat.room.media;

import java.util.HashMap;
import java.util.Objects;

import app.misc.home.presenter.feed.NearbyObserver;
import app.misc.home.presenter.feed.TabSelectedListener;
import app.chat.room.mvp.view.LocationView$1;
import app.ui.main.api.ApiClient;
import app.location.client.AppConfig;
import app.location.client.LocationFix;
import app.common.util.log.Logger;

public class LocationWrapper extends AppConfig {
    /**
     * The listener on this presenter decides whether a fix is uploaded or only logged.
     */
    public final PhotoListPresenter hub;

    public LocationWrapper(PhotoListPresenter hub) {
        this.hub = hub;
    }

    @Override
    public void onLocation(LocationFix location) {
        //经纬度
        HashMap<String, String> params = new HashMap<>();
        // A null city or province is stored in the map as null.
        String city = location.address.city, province = location.address.province;
        params.put("latitude", String.valueOf(location.latitude));
        params.put("longitude", String.valueOf(location.longitude));
        params.put("city", city);
        params.put("province", province);
        String address = "纬度=" + location.latitude + "，经度=" + location.longitude
                + "city=" + city + ",province=" + province;
        Logger.i("LocationUtils", "tag");
        Logger.i(address, "msg");
        PhotoListPresenter.UploadProgressNotifier listener = hub.listener;
        // With no listener set, the fix is only logged and no request is sent.
        if (listener != null) {
            // 回调由 LocationView 中的匿名类实现，经由其外部类取得 presenter 上报定位
            LocationView$1 callback = (LocationView$1) listener;
            String latitude = params.get("latitude");
            String longitude = params.get("longitude");
            String cityValue = params.get("city");
            String provinceValue = params.get("province");
            // Throws ClassCastException if the presenter is not a TabSelectedListener.
            TabSelectedListener presenter = (TabSelectedListener) callback.this$0.presenter;
            // A null model throws NullPointerException before any request is made.
            Objects.requireNonNull(presenter.model);
            presenter.subscribe(ApiClient.getInstance().getApi().updateLocation(params),
                    new NearbyObserver(presenter));
        }
    }
}
