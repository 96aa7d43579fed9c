package app.misc.home.presenter;

import app.ui.base.BaseView;

/**
 * Declares no methods of its own; an implementer only has to satisfy BaseView.
 */
public interface CommentCallback extends BaseView {
}
