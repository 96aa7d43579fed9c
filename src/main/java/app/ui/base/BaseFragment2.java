package app.ui.base;

import android.os.Bundle;
import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import im.manager.ImManager;

/**
 * A fragment with a presenter, a loading popup and lazy loading: ActivityStack for any presenter.
 * The presenter is also mPresenter; a fragment whose useEventBus() answers true receives events
 * (its subscriber methods) while its view exists, as ActivityStack does for the messages tab.
 */
public abstract class BaseFragment2 extends ActivityStack<BasePresenter> {
    public BasePresenter mPresenter;

    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = presenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (useEventBus()) {
            ImManager.getInstance().addListener(this);
        }
    }

    /**
     * Ends the refresh or load-more that a failed request leaves running, and gives the page to ask
     * for next: a failed load-more's page is asked for again.
     */
    public static int pageAfterFailure(SmartRefreshLayout layout, int page) {
        if (layout.isRefreshing()) {
            layout.finishRefresh();
        }
        if (!layout.isLoading()) {
            return page;
        }
        layout.finishLoadMore();
        return page - 1;
    }

    @Override
    public void onDestroyView() {
        if (useEventBus()) {
            ImManager.getInstance().removeListener(this);
        }
        super.onDestroyView();
    }
}
