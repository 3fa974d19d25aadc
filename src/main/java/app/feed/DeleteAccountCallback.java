/*
 * Handles the result of a delete-account request for a FeedProfilePresenter. On success the app
 * logs out through EasyhuntApp.syncManager with the kicked-out error type. A missing-permission
 * error schedules an alert on the presenter's view, using a translated title and the error's cause
 * text. Any other error goes to the presenter's showError.
 */
package app.feed;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.error.EHAPIErrorType;

import network.BaseCallback;
import app.map.BaseMapFragment;
import app.strings.TranslationManager;

public final class DeleteAccountCallback extends BaseCallback {

    public final FeedProfilePresenter presenter;

    @Override
    public final void onError(EHAPIError error)
    {
        EHAPIErrorType errorType = error.getErrorType();
        // Only this error type gets the alert. The view must be both a ProfileFeedView and a
        // BaseMapFragment, or the cast fails.
        if (errorType == EHAPIErrorType.NOT_HAVE_PERMISSION_ERROR) {
            String alertTitle = TranslationManager.getInstance().translateResource(R.string.delete_account_title);
            String message = error.getCauseString();
            ((BaseMapFragment)(ProfileFeedView)presenter.view).scheduleWork(alertTitle, message);
        } else {
            presenter.showError(error, false);
        }
    }

    @Override
    public final void onSuccess(Object aVoid)
    {
        EasyhuntApp.syncManager.logout(false, EHAPIErrorType.KICKED_OUT_ERROR);
    }

    public DeleteAccountCallback(FeedProfilePresenter presenter)
    {
        super(null);
        this.presenter = presenter;
    }

}
