/*
 * Receives the result of a conversation-create request for a SyledorCreatePresenter. A failure
 * goes to the presenter's showError. A success hides the presenter's loading indicator and posts a
 * ConversationCreatedEvent on the presenter's registry.
 */
package app.syledor.conversation;

import com.application.hunting.network.error.EHAPIError;

import network.BaseCallback;
import events.ConversationCreatedEvent;

public final class ConversationCreateCallback extends BaseCallback {
    public final SyledorCreatePresenter presenter;

    public ConversationCreateCallback(SyledorCreatePresenter presenter) {
        super(null);
        this.presenter = presenter;
    }

    @Override
    public final void onError(EHAPIError e) {
        this.presenter.showError(e, false);
    }

    @Override
    public final void onSuccess(Object o) {
        presenter.hideLoading();
        presenter.registry.post(new ConversationCreatedEvent());
    }
}
