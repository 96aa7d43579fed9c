package app.ui.main.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.base.BaseFragment;

/**
 * A fragment page that loads while it is shown: its layout (getLayoutId) is inflated into mRootView
 * and set up by initViews; onStartLoad runs when the page is shown, onStopLoad when it is hidden,
 * onReleaseData when its view goes.
 */
public abstract class BaseLazyFragment extends BaseFragment {
    public View mRootView;
    /**
     * True between onStartLoad and the matching onStopLoad, so the two always alternate and
     * neither runs twice in a row.
     */
    public boolean loading;

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void onStartLoad();

    public abstract void onStopLoad();

    public abstract void onReleaseData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before initViews runs, so initViews can find its views under mRootView.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        initViews();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a page that was already visible before its view existed, when setUserVisibleHint
        // returned early.
        if (getUserVisibleHint() && !loading) {
            loading = true;
            onStartLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can come before onCreateView; loading then waits for onResume.
        if (mRootView == null) {
            return;
        }
        if (isVisibleToUser && !loading) {
            loading = true;
            onStartLoad();
        } else if (!isVisibleToUser && loading) {
            loading = false;
            onStopLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the next view of this fragment starts its loading again.
        loading = false;
        onReleaseData();
    }
}
