/*
 * A view interface that adds nothing to PresenterView.
 */
package app.award.ui;

import app.ui.base.PresenterView;

public interface FansView2 extends PresenterView {

}
