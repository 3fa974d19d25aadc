/*
 * Network callback whose handling depends on kind: kind 0 treats the owner as a
 * FeedImagesPresenter and appends a page of images, any other value treats it as a
 * ConversationInfoPresenter and refreshes its conversation items. Errors in both branches go to
 * the owner's showError with false. The owner must match kind, or the casts throw
 * ClassCastException.
 */
package app.feed.callbacks;

import com.application.hunting.syledor.SyledorInfoFragment;
import com.application.hunting.feed.FeedImagesPresenter;
import com.application.hunting.network.error.EHAPIError;

import app.database.HuntingDb;

import app.syledor.conversation.ConversationInfoPresenter;

import app.presenter.LifecyclePresenter;

import java.util.List;

import network.BaseCallback;

import app.adapters.ConversationItemAdapter;

public final class FeedLoadCallback extends BaseCallback {

    public final int               kind;
    public final LifecyclePresenter owner;

    @Override
    public void onError(EHAPIError error) {
        switch (kind) {
            case 0:
                final FeedImagesPresenter presenter = (FeedImagesPresenter) owner;
                presenter.showError(error, false);
                break;
            default:
                ((ConversationInfoPresenter) owner).showError(error, false);
        }
    }

    @Override
    public void onSuccess(Object response) {
        switch (kind) {
            case 0: {
                final FeedImagesPresenter presenter = (FeedImagesPresenter) owner;
                final List result = (List) response;
                // A null response adds nothing, and canLoadMore stays true only when at least one
                // image arrived, so an empty page ends further loading.
                if (result != null) presenter.images.addAll(result);
                presenter.canLoadMore = result != null && result.size() > 0;
                presenter.deliverImages(false);
                break;
            }
            default: {
                final ConversationInfoPresenter presenter = (ConversationInfoPresenter) owner;
                presenter.onRequestFinished();
                // The response body is not used in this branch: after the request is marked
                // finished, the items are reread from the database by conversation id.
                presenter.conversationItems = HuntingDb.findConversationItems(presenter.conversationId);
                // The adapter is reached through the attached view, so it is only updated while a
                // view is attached.
                if (presenter.isAttached()) {
                    final SyledorInfoFragment view = (SyledorInfoFragment) presenter.view;
                    final ConversationItemAdapter adapter = view.conversationPresenter;
                    adapter.data = presenter.conversationItems;
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    public FeedLoadCallback(LifecyclePresenter owner, int kind) {
        super(null);
        this.kind = kind;
        this.owner = owner;
    }
}
