/*
 * Carries a failed API call's error type, status code, optional error body and underlying cause,
 * and turns them into a title and message for display. It extends Throwable directly, so it is a
 * checked exception that must be declared or caught. getErrorMessage picks its text by type: a
 * translated resource, the cause string, or the type's own message. getCauseString prefers an
 * ErrorResponse body over the cause.
 */
package com.application.hunting.network.error;

import app.text.CharSequenceUtils;

import com.application.hunting.R;
import com.application.hunting.network.model.ErrorResponse;

import app.strings.TranslationManager;

public class EHAPIError extends Throwable {
    public static final int GENERIC_STATUS_CODE = -1;

    private Object errorBody;
    private int statusCode;

    private EHAPIErrorType errorType;

    public EHAPIError(EHAPIErrorType errorType, Throwable cause) {
        // Without an explicit code the status is -1, the same value as GENERIC_STATUS_CODE.
        this(errorType, cause, -1);
    }

    public EHAPIError(EHAPIErrorType errorType, Throwable cause, int statusCode) {
        // The Throwable message is the type's message, so getMessage returns that text.
        super(errorType.message(), cause);
        this.statusCode = statusCode;
        this.errorType = errorType;
    }

    public static EHAPIError getNotImplementedYetError() {
        String notImplementedYetErrorMessage =
                TranslationManager.getInstance().translateResource(R.string.text_not_implemented_yet);

        return new EHAPIError(EHAPIErrorType.NOT_IMPLEMENTED_YET_ERROR, new UnsupportedOperationException(notImplementedYetErrorMessage));
    }

    public static EHAPIError getUnknownError(String message) {
        return new EHAPIError(EHAPIErrorType.GENERIC_ERROR, new RuntimeException(message));
    }

    public String getCauseString() {
        String cause = null;

        // A body that is not an ErrorResponse, including null, falls through to the cause's
        // toString; with neither source the result is "" rather than null.
        if (errorBody instanceof ErrorResponse) {
            cause = ((ErrorResponse) errorBody).getError().getErrorMessage();
        } else {
            if (getCause() != null) {
                cause = getCause().toString();
            }
        }

        return cause != null ? cause : "";
    }

    public Object getErrorBody() {
        return errorBody;
    }

    public String getErrorMessage() {
        String message;

        if (errorType == EHAPIErrorType.INTERNAL_SERVER_ERROR) {
            message = TranslationManager.getInstance().translateResource(R.string.error_http_request_error_title);
        } else if (errorType == EHAPIErrorType.NOT_HAVE_PERMISSION_ERROR){
            message = getCauseString();
        } else if (errorType == EHAPIErrorType.UNEXPECTED_EXCEPTION_RESPONSE_ERROR) {
            message = getCauseString();

            // An empty cause string falls back to the type's own message; the permission branch
            // above has no such fallback and can return "".
            if (!CharSequenceUtils.isNotEmpty(message)) {
                message = errorType.message();
            }
        } else {
            message = errorType.message();
        }

        return message;
    }

    public String getErrorTitle() {
        return errorType.title();
    }

    public EHAPIErrorType getErrorType() {
        return errorType;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isCanceledRequestError() {
        return errorType == EHAPIErrorType.CANCELED_REQUEST_ERROR;
    }

    public boolean isNetworkOrServerError() {
        return errorType == EHAPIErrorType.NETWORK_ERROR
                || errorType == EHAPIErrorType.SERVER_UNAVAILABLE_ERROR;
    }

    public void setErrorBody(Object errorBody) {
        this.errorBody = errorBody;
    }

    @Override
    public String toString() {
        return "Status Code: " + getStatusCode() + " | "
                + "Error type: " + getErrorType() + " | "
                + "Title: " + getErrorTitle() + " | "
                + "Message: " + getErrorMessage() + " | "
                + "Cause: " + getCauseString();
    }
}
