package app.award.ui;

import app.ui.base.PresenterView;

/**
 * View told whether a profile save succeeded or failed.
 */
public interface EmptyStateView extends PresenterView {
    void onSaveSuccess();

    void onSaveFailure();
}
