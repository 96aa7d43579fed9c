package app.widget.refresh.layout.api.kernel;

/** The refresh layout as its listeners see it (SmartRefreshLayout's RefreshLayout), under the name its callers use. */
public interface ChatHost extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
