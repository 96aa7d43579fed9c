package app.chat.adapter;

/**
 * The IM callback of MessageLoadCallback's mark-as-read: success and error both do nothing, as
 * BasePresenter's.
 */
public class EmptyImCallback extends BasePresenter {
    public EmptyImCallback(MessageLoadCallback owner) {
        // The owner is not kept and no view is given, so nothing is shown.
        super(null);
    }
}
