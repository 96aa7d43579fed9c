package app.award.ui;

import app.ui.base.PresenterView;

/**
 * The view of BaseManager, a presenter with no calls of its own.
 */
public interface ManagerView extends PresenterView {
}
