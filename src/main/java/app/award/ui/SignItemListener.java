/*
 * Callbacks for selecting or cancelling a sign item.
 */
package app.award.ui;

import app.ui.base.PresenterView;

public interface SignItemListener extends PresenterView {
    void onSelect();

    void onCancel();
}
