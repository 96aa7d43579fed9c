/*
 * Presenter for the gift view that only binds a non-null ChatGiftView; the gift callbacks reach
 * that view through its view field.
 */
package app.chat.adapter;

import app.ui.base.BasePresenter;
import runtime.internal.checks.NullChecks;

public final class GiftViewCallback extends BasePresenter<ChatGiftView> {
    public GiftViewCallback(ChatGiftView baseView) {
        super(baseView);
        NullChecks.checkNotNullParameter(baseView, "baseView");
    }
}
