/*
 * Completes the create-conversation request sent by
 * ConversationSearchPresenter.fetchConversations. On success it hides loading and posts a
 * ConversationChangedEvent on the presenter's registry; the returned conversation is not used. On
 * error it shows the error.
 */
package app.syledor.conversation;

import events.ConversationChangedEvent;
import network.BaseCallback;
import com.application.hunting.dao.EHSyledorConversation;
import com.application.hunting.network.error.EHAPIError;

public final class ConversationReloadCallback extends BaseCallback {
    public final ConversationSearchPresenter infoPresenter;

    public ConversationReloadCallback(ConversationSearchPresenter presenter) {
        super(null);
        this.infoPresenter = presenter;
    }

    @Override
    public final void onSuccess(Object o) {
        EHSyledorConversation conversation = (EHSyledorConversation) o;
        this.infoPresenter.hideLoading();
        this.infoPresenter.registry.post(new ConversationChangedEvent());
    }

    @Override
    public final void onError(EHAPIError error) {
        this.infoPresenter.showError(error, false);
    }
}
