/*
 * Handles the response to a request about one conversation item, keyed by a primitive long
 * conversation id. On success it hides loading, posts a DataChangedEvent on the app event bus,
 * reloads that conversation's items from HuntingDb and refreshes the presenter's list. On error it
 * shows the error.
 */
package app.syledor.conversation;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHSyledorConversationItem;
import app.database.HuntingDb;
import com.application.hunting.network.error.EHAPIError;
import app.model3.DataChangedEvent;
import network.BaseCallback;

public final class ConversationLongIdCallback extends BaseCallback {
    /**
     * The id is a primitive, so the database query always has a value to use.
     */
    public final long conversationId;
    public final ConversationInfoPresenter infoPresenter;

    public ConversationLongIdCallback(ConversationInfoPresenter infoPresenter, long conversationId) {
        super(null);
        this.infoPresenter = infoPresenter;
        this.conversationId = conversationId;
    }

    @Override
    public final void onSuccess(Object o) {
        EHSyledorConversationItem item = (EHSyledorConversationItem) o;
        this.infoPresenter.hideLoading();
        EasyhuntApp.eventBus.post(new DataChangedEvent());
        this.infoPresenter.conversationItems = HuntingDb.findConversationItems(this.conversationId);
        ConversationInfoPresenter.refreshItems(this.infoPresenter);
    }

    @Override
    public final void onError(EHAPIError error) {
        this.infoPresenter.showError(error, false);
    }
}
