package app.misc.home.base;

import app.ui.base.PresenterView;

/**
 * The view a screen or fragment gives its presenter, under the name the view interfaces extend:
 * app.ui.base.PresenterView (itself an app.ui.base.BaseView), so that it is accepted wherever either
 * name is asked for.
 */
public interface BaseView extends PresenterView {
}
