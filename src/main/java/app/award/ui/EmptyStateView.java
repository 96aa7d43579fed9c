package app.award.ui;

import app.ui.base.PresenterView;

/**
 * View that can show an empty state or a retry prompt.
 */
public interface EmptyStateView extends PresenterView {
    void showEmpty();

    void showRetry();
}
