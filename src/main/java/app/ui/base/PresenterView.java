package app.ui.base;

/**
 * The view a presenter reports to, under the name most screens and callbacks use: BaseView itself.
 */
public interface PresenterView extends BaseView {
}
