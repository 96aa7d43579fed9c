package app.refresh.api;

/** The refresh layout as its listeners see it (SmartRefreshLayout's RefreshLayout), under the name its callers use. */
public interface RefreshHost extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
