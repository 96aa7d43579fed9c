package app.refresh.layout.pull.api.core;

/** The refresh layout as its listeners see it (SmartRefreshLayout's RefreshLayout), under the name its callers use. */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
