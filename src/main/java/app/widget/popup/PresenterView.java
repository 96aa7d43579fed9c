package app.widget.popup;

/** Holds the popup options under the name PresenterView.DialogConfig that its callers use. */
public final class PresenterView {
    private PresenterView() {
    }

    /**
     * Adds nothing; every option is inherited from the class it extends.
     */
    public static class DialogConfig extends app.popup.core.config.DialogConfig {
    }
}
