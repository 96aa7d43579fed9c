package app.widget.refresh.layout.core.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.widget.refresh.layout.api.kernel.ChatHost;
import app.widget.refresh.layout.core.api.AnyRefreshLayout;
import app.widget.refresh.layout.core.api.RefreshLayoutApi;

/**
 * A load-more listener (SmartRefreshLayout's OnLoadMoreListener) under the name its callers use.
 * Each caller overrides the one method below that takes the layout under the name it uses; the
 * layout calls them all, and the others do nothing.
 */
public interface OnLoadMoreListener extends com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    default void onLoadMore(RefreshLayoutApi refreshLayout) {
    }

    default void onLoadMore(ChatHost refreshLayout) {
    }

    default void onCommentDialogEvent(RefreshLayoutApi refreshLayout) {
    }

    default void onLoadMore(app.refresh.layout.pull.api.core.RefreshLayout refreshLayout) {
    }

    @Override
    default void onLoadMore(RefreshLayout refreshLayout) {
        // Wrapped once, so every overload below receives the same object.
        AnyRefreshLayout layout = AnyRefreshLayout.of(refreshLayout);
        // The casts pick the overload. All four run on every load-more, so a caller overriding two
        // of them hears each event twice.
        onLoadMore((RefreshLayoutApi) layout);
        onLoadMore((ChatHost) layout);
        onLoadMore((app.refresh.layout.pull.api.core.RefreshLayout) layout);
        // onCommentDialogEvent also runs on every load-more, last.
        onCommentDialogEvent(layout);
    }
}
