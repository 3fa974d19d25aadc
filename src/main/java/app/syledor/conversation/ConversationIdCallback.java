/*
 * Handles the response to a request about one conversation item, keyed by a boxed conversation id.
 * On success it hides loading, posts a DataChangedEvent on the app event bus, reloads the
 * conversation's items from HuntingDb and asks the presenter to refresh its list. On error it
 * shows the error.
 */
package app.syledor.conversation;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHSyledorConversationItem;
import app.database.HuntingDb;
import com.application.hunting.network.error.EHAPIError;
import app.model3.DataChangedEvent;
import network.BaseCallback;

public final class ConversationIdCallback extends BaseCallback {
    public final Long conversationId;
    public final ConversationInfoPresenter infoPresenter;

    public ConversationIdCallback(ConversationInfoPresenter infoPresenter, Long conversationId) {
        super(null);
        this.infoPresenter = infoPresenter;
        this.conversationId = conversationId;
    }

    @Override
    public final void onSuccess(Object o) {
        EHSyledorConversationItem item = (EHSyledorConversationItem) o;
        this.infoPresenter.hideLoading();
        EasyhuntApp.eventBus.post(new DataChangedEvent());
        // The returned item is not used; the list shown is reread from the database for
        // conversationId.
        this.infoPresenter.conversationItems = HuntingDb.findConversationItems(this.conversationId);
        ConversationInfoPresenter.refreshItems(this.infoPresenter);
    }

    @Override
    public final void onError(EHAPIError error) {
        this.infoPresenter.showError(error, false);
    }
}
