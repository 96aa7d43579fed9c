package app.widget.refresh.core.api.layout;

/** The refresh layout as its listeners see it (SmartRefreshLayout's RefreshLayout), under the name its callers use. */
public interface RefreshContainer extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
