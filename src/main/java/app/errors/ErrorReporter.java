package app.errors;

import android.app.Activity;

import app.login.NetworkLoginManager;
import app.presenter.PresenterView;
import app.strings.TranslationManager;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.utils.SnackbarBuilder;

/**
 * Shows a failed request's error on the screen that made it: a presenter view gets the message,
 * an activity shows it in an error snackbar.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    /**
     * The loading indicator of a presenter view is hidden first. Unless showAlways is set, a
     * network, server or cancelled-request error is not shown while the app is offline, because
     * the offline state is shown already.
     */
    public static void report(EHAPIError error, Object view, boolean showAlways) {
        if (view instanceof PresenterView) {
            ((PresenterView) view).hideLoading();
        }
        if (!showAlways && (error.isNetworkOrServerError() || error.isCanceledRequestError())
                && !NetworkLoginManager.getInstance().isOnline()) {
            return;
        }
        String message = error.getErrorMessage();
        if (view instanceof PresenterView) {
            ((PresenterView) view).showMessage(message);
        } else if (view instanceof Activity) {
            SnackbarBuilder builder = new SnackbarBuilder();
            builder.view = ((Activity) view).findViewById(android.R.id.content);
            builder.resourceHelper = TranslationManager.getInstance();
            builder.text = message;
            builder.showError();
        }
    }
}
