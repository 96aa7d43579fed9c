package app.widget.refresh.layout.core.api;

/** The refresh layout as its listeners see it (SmartRefreshLayout's RefreshLayout), under the name its callers use. */
public interface RefreshPanel extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
