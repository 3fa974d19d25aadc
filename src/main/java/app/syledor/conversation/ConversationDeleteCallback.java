/*
 * Handles the result of a conversation delete request for a ConversationInfoPresenter. On success
 * it hides loading and posts an IdItem with the presenter's conversation id on the presenter's
 * registry. On error it shows the error.
 */
package app.syledor.conversation;

import app.model3.IdItem;
import network.BaseCallback;
import com.application.hunting.network.error.EHAPIError;

public final class ConversationDeleteCallback extends BaseCallback {
    public final ConversationInfoPresenter infoPresenter;

    public ConversationDeleteCallback(ConversationInfoPresenter infoPresenter) {
        super(null);
        this.infoPresenter = infoPresenter;
    }

    @Override
    public final void onSuccess(Object o) {
        Void response = (Void) o;
        this.infoPresenter.hideLoading();
        this.infoPresenter.registry.post(new IdItem(this.infoPresenter.conversationId));
    }

    @Override
    public final void onError(EHAPIError error) {
        this.infoPresenter.showError(error, false);
    }
}
