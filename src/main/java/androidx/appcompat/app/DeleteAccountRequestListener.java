package androidx.appcompat.app;

import app.feed.DeleteAccountCallback;
import app.feed.FeedProfilePresenter;
import app.ui.dialogs.DismissListener;

import com.application.hunting.AppPreferences;
import com.application.hunting.feed.FeedFragment;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.RequestUtilsKt;

/**
 * Runs when the password dialog of the account deletion was confirmed: asks the server to delete
 * the logged-in user's account. DeleteAccountCallback logs out on success.
 */
public final class DeleteAccountRequestListener implements DismissListener {

    public final FeedFragment fragment;

    public DeleteAccountRequestListener(FeedFragment fragment) {
        this.fragment = fragment;
    }

    /** Nothing is sent while the profile presenter is missing or its view is detached. */
    @Override
    public void onDismissed() {
        Object subscriber = fragment.getProfilePresenter();
        if (!(subscriber instanceof FeedProfilePresenter)) {
            return;
        }
        FeedProfilePresenter presenter = (FeedProfilePresenter) subscriber;
        if (!presenter.isAttached()) {
            return;
        }
        presenter.startLoading(false);
        DeleteAccountCallback callback = new DeleteAccountCallback(presenter);
        ApiClient dataManager = (ApiClient) presenter.networkHelper;
        long profileId = AppPreferences.getFeedProfileId();
        RequestUtilsKt.enqueueCall(() -> dataManager.api.deleteUser(profileId),
                dataManager.createRequestTask(callback, true), callback);
    }
}
