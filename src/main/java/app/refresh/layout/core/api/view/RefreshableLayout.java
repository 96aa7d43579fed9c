package app.refresh.layout.core.api.view;

/** The refresh layout as its listeners see it (SmartRefreshLayout's RefreshLayout), under the name its callers use. */
public interface RefreshableLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
