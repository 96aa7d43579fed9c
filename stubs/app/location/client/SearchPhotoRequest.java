// Stand-in for Baidu location's LocationClientOption, under the name the app's code uses: the
// options of a PositionClient (how many fixes, cached fixes allowed, coordinate filter, interval).
package app.location.client;

public class SearchPhotoRequest {
    public int counts;
    public boolean useCache;
    public String presenterFiltered;
    public int notifyInterval;
    public boolean notifyEnabled;

    public SearchPhotoRequest() {
    }

    public SearchPhotoRequest(SearchPhotoRequest other) {
        counts = other.counts;
        useCache = other.useCache;
        presenterFiltered = other.presenterFiltered;
        notifyInterval = other.notifyInterval;
        notifyEnabled = other.notifyEnabled;
    }
}
