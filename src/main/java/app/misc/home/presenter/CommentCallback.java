/*
 * Marker interface that adds nothing beyond the methods inherited from BaseView.
 */
package app.misc.home.presenter;

import app.misc.home.base.BaseView;

public interface CommentCallback extends BaseView {
}
