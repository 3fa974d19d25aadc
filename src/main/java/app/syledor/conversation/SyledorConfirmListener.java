/*
 * Carries out a confirmed dialog action on the Syledor info screen. Action 0 deletes the
 * presenter's conversation using a ConversationDeleteCallback. Action 1 removes an attachment
 * named by the payload pair, using a FeedLoadCallback. Each path cancels the old callback, calls
 * onEmpty, and queues its request through the presenter's networkHelper cast to ApiClient. Other
 * actions and a negative answer do nothing.
 */
package app.syledor.conversation;

import androidx.appcompat.app.AlertDialog;
import app.ui.dialogs.DialogAnswerListener2;
import androidx.core.util.Pair;
import network.BaseCallback;
import com.application.hunting.syledor.SyledorInfoFragment;
import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.DeleteConversationConsumer;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.LongCallable;
import com.application.hunting.network.retrofit2.QueryByIdAndTokenCallable;
import com.application.hunting.network.retrofit2.RemoveAttachmentConsumer;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import app.feed.callbacks.FeedLoadCallback;

public final class SyledorConfirmListener implements DialogAnswerListener2 {
    public final int action;
    public final SyledorInfoFragment infoFragment;
    /**
     * payload is read only for action 1. Its first value must be a Long id and its second a String
     * item id.
     */
    public final Pair payload;

    public SyledorConfirmListener(SyledorInfoFragment infoFragment, int action, Pair payload) {
        this.infoFragment = infoFragment;
        this.action = action;
        this.payload = payload;
    }

    @Override
    public final void onPositiveAnswer(AlertDialog dialog) {
        SyledorInfoFragment infoFragment = this.infoFragment;
        switch (this.action) {
            case 0:
                ConversationInfoPresenter conversationInfoPresenter = infoFragment.presenter;
                // The old callback is cancelled first, so an earlier delete response cannot reach
                // the presenter after the new callback is set.
                BaseCallback c = conversationInfoPresenter.deleteCallback;
                if (c != null) {
                    c.cancel();
                }
                conversationInfoPresenter.deleteCallback = new ConversationDeleteCallback(conversationInfoPresenter);
                conversationInfoPresenter.onEmpty();
                Long conversationId = conversationInfoPresenter.conversationId;
                final ConversationDeleteCallback callback = conversationInfoPresenter.deleteCallback;
                // networkHelper must be a ApiClient, or this cast throws ClassCastException.
                ApiClient dataManager = (ApiClient) conversationInfoPresenter.networkHelper;
                // LongCallable and DeleteConversationConsumer both get the conversation id.
                // ConsumerErrorHandlingCallback and enqueueCall both get the new delete callback.
                RequestUtilsKt.enqueueCall(new LongCallable(dataManager, conversationId), new ConsumerErrorHandlingCallback(dataManager, callback, new DeleteConversationConsumer(conversationId), null), callback);
                return;
            case 1:
                Long id = (Long) this.payload.first;
                String itemId = (String) this.payload.second;
                ConversationInfoPresenter conversationInfoPresenter2 = infoFragment.presenter;
                BaseCallback c2 = conversationInfoPresenter2.feedLoadCallback;
                if (c2 != null) {
                    c2.cancel();
                }
                conversationInfoPresenter2.feedLoadCallback = new FeedLoadCallback(conversationInfoPresenter2, 1);
                conversationInfoPresenter2.onEmpty();
                final FeedLoadCallback callback2 = conversationInfoPresenter2.feedLoadCallback;
                // The same ApiClient cast as in the delete path applies here.
                ApiClient dataManager2 = (ApiClient) conversationInfoPresenter2.networkHelper;
                // The query and RemoveAttachmentConsumer both get the same id and item id pair.
                RequestUtilsKt.enqueueCall(new QueryByIdAndTokenCallable(dataManager2, id, itemId), new ConsumerErrorHandlingCallback(dataManager2, callback2, new RemoveAttachmentConsumer(id, itemId), null), callback2);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onNegativeAnswer(AlertDialog dialog) {
    }
}
